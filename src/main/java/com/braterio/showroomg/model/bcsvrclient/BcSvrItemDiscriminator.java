package com.braterio.showroomg.model.bcsvrclient;

import h.b.b.a.a;
import h.d.a.b.a.c.q;

import j.b.b;
import j.b.d;
import j.b.u.b1;
import j.b.u.g1;
import j.b.u.u;
import j.b.u.u0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

/**
 * Single-field model holding the value of key "t". Decoding fails if "t" is absent.
 */
public final class BcSvrItemDiscriminator {
    public static final Companion Companion = new Companion(null);
    public final String type;

    public static final class $serializer implements u<BcSvrItemDiscriminator> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE = new $serializer();

        static {
            u0 descriptor = new b1("com.braterio.showroomg.model.bcsvrclient.BcSvrItemDiscriminator", INSTANCE, 1);
            // "t" is the wire key even though the Java field is named type. toString prints it as
            // t= as well.
            descriptor.a("t", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{g1.b};
        }

        @Override
        public BcSvrItemDiscriminator patch(Decoder decoder, BcSvrItemDiscriminator old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            q.a(this, decoder);
            throw null;
        }

        @Override
        public BcSvrItemDiscriminator deserialize(Decoder decoder) {
            int seenFields;
            String type;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            j.b.a composite = decoder.a(descriptor);
            if (!composite.l()) {
                type = null;
                int seen = 0;
                while (true) {
                    int index = composite.b(descriptor);
                    if (index == -1) {
                        // seen is copied out only when -1 ends the object. Any index other than 0
                        // throws before that point.
                        seenFields = seen;
                        break;
                    } else if (index == 0) {
                        type = composite.c(descriptor, 0);
                        seen |= 1;
                    } else {
                        throw new j.b.q(index);
                    }
                }
            } else {
                // Sequential mode: every element is read in declaration order.
                type = composite.c(descriptor, 0);
                // All bits are set, so the presence check in the constructor passes.
                seenFields = Integer.MAX_VALUE;
            }
            composite.a(descriptor);
            // seenFields is 1 when "t" was read and 0 when the object had no "t". The constructor
            // rejects 0.
            return new BcSvrItemDiscriminator(seenFields, type);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, BcSvrItemDiscriminator value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            b output = encoder.a(descriptor, new KSerializer[0]);
            BcSvrItemDiscriminator.writeSelf(value, output, descriptor);
            output.a(descriptor);
        }
    }

    // Bit 0 of seenFields marks the type field as present.
    public BcSvrItemDiscriminator(int seenFields, String type) {
        // Only presence is checked here. The value itself is stored as given.
        if ((seenFields & 1) == 0) {
            throw new d("t");
        }
        this.type = type;
    }

    public static final void writeSelf(BcSvrItemDiscriminator self, b output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.a(serialDesc, 0, self.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BcSvrItemDiscriminator) && Intrinsics.areEqual((Object) this.type, (Object) ((BcSvrItemDiscriminator) obj).type);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, this uses only type, and a null type hashes to 0.
        String type = this.type;
        if (type != null) {
            return type.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("BcSvrItemDiscriminator(t=");
        return a.a(builder, this.type, ")");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<BcSvrItemDiscriminator> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
