/*
 * Gives fragments and activities the same kind of ViewModelProvider.Factory. It is a
 * DependencyStateFactory built from the application context cast to AppDependencies, the owner
 * itself, and the owner's arguments or launch extras as defaults.
 */
package app.bravelor.main.util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AppDependencies
import app.databinding.DependencyStateFactory

/**
 * Builds view models from the dependencies the application holds.
 */
fun Fragment.getViewModelFactory(): ViewModelProvider.Factory =
    DependencyStateFactory(requireContext().applicationContext as AppDependencies, this, arguments, 0)

/**
 * An activity started without extras passes null as the defaults. The Kotlin cast throws
 * ClassCastException if the Application is not an AppDependencies.
 */
fun ComponentActivity.getViewModelFactory(): ViewModelProvider.Factory =
    DependencyStateFactory(applicationContext as AppDependencies, this, intent?.extras, 0)
