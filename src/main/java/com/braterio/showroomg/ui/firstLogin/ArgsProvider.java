/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy, which StartGuideFragment uses to read
 * StartGuideFragmentArgs.
 */
package com.braterio.showroomg.ui.firstLogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A fragment opened without arguments fails here with IllegalStateException instead of
        // yielding null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
