/*
 * Decodes and encodes a structure whose only element is the required string "t", holding it in the
 * type field. Decoding reads that element, tracks whether it appeared in bit 0 of a mask, and lets
 * the constructor throw MissingFieldException("t") when it did not. Encoding wraps writeSelf's
 * single string write in beginStructure and endStructure. Equality, hash and text form all depend
 * on that one string.
 */
package com.braterio.showroomg.model.bcsvrclient;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BcSvrItemDiscriminator {
    public static final Companion Companion = new Companion(null);
    public final String type;

    public static final class $serializer implements GeneratedSerializer<BcSvrItemDiscriminator> {
        public static final SerialDescriptor $$serialDesc;
        /**
         * Declared before the static block so that it is already set when Java runs the block and
         * passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.bcsvrclient.BcSvrItemDiscriminator", INSTANCE, 1);
            // Index 0 is the only element, and false makes it required.
            descriptor.addElement("t", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public BcSvrItemDiscriminator deserialize(Decoder decoder) {
            int seenFields;
            String type;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Without the sequential guarantee the loop asks for indices until the decoder reports
            // -1.
            if (!composite.decodeSequentially()) {
                type = null;
                int seen = 0;
                while (true) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        // The mask is copied out only on the end signal, so the constructor sees 1
                        // if "t" was read and 0 if it was not.
                        seenFields = seen;
                        break;
                    } else if (index == 0) {
                        type = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else {
                        // Any index other than 0 or -1 that the decoder reports aborts decoding.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential mode: every element is read in declaration order.
                type = composite.decodeStringElement(descriptor, 0);
                // All bits set, so the constructor's check passes.
                seenFields = Integer.MAX_VALUE;
            }
            // Closes the structure before construction, so a missing "t" is reported only after
            // the structure has been read.
            composite.endStructure(descriptor);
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
            CompositeEncoder output = encoder.beginStructure(descriptor);
            BcSvrItemDiscriminator.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    // Bit 0 of seenFields marks the type field as present.
    public BcSvrItemDiscriminator(int seenFields, String type) {
        // A mask of 0, as when the structure had no "t", throws here before the field is assigned.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("t");
        }
        this.type = type;
    }

    public static final void writeSelf(BcSvrItemDiscriminator self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // True for an instance of this class whose type string is equal by value, with two
            // nulls counted equal.
            return (obj instanceof BcSvrItemDiscriminator) && Intrinsics.areEqual(this.type, ((BcSvrItemDiscriminator) obj).type);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // Uses the string's own hash, or 0 when it is null.
        if (type != null) {
            return type.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Labels the value with its serial name "t" rather than the field name, e.g.
        // BcSvrItemDiscriminator(t=null).
        StringBuilder builder = new StringBuilder("BcSvrItemDiscriminator(t=");
        return builder.append(this.type).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<BcSvrItemDiscriminator> serializer() {
            // Returns the single shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
