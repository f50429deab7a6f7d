/*
 * Pairs two required strings, serialized as "bcsvr_key" and "live_id", for a kotlinx.serialization
 * format. The nested $serializer decodes each element as it appears, tracking which ones were seen
 * in a bitmask that the constructor checks, throwing MissingFieldException for an absent key.
 * Encoding writes both strings through writeSelf inside a single structure. One descriptor, built
 * once in the static block, is shared by decoding, encoding and getDescriptor.
 */
package com.braterio.showroomg.model.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ApiBroadcastInfo {
    public static final Companion Companion = new Companion(null);
    public final String bcSvrKey;
    public final String liveId;

    /**
     * Bit 0 stands for bcsvr_key and bit 1 for live_id. With a mask of 0, only "bcsvr_key" is
     * reported, because the checks run in index order.
     */
    public ApiBroadcastInfo(int seenFields, String bcSvrKey, String liveId) {
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("bcsvr_key");
        }
        this.bcSvrKey = bcSvrKey;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("live_id");
        }
        this.liveId = liveId;
    }

    public static final void writeSelf(ApiBroadcastInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Both strings are written unconditionally, at indices 0 and 1 as declared in the
        // descriptor.
        output.encodeStringElement(serialDesc, 0, self.bcSvrKey);
        output.encodeStringElement(serialDesc, 1, self.liveId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiBroadcastInfo) {
                ApiBroadcastInfo info = (ApiBroadcastInfo) o;
                // Intrinsics.areEqual compares with null handled, so two instances whose fields
                // are both null on each side are equal.
                if (Intrinsics.areEqual(bcSvrKey, info.bcSvrKey) && Intrinsics.areEqual(liveId, info.liveId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = bcSvrKey;
        // Computes bcSvrKey hash * 31 + liveId hash, with null counting 0. If both fields are null
        // the result is 0.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (liveId != null ? liveId.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiBroadcastInfo(bcSvrKey=").append(bcSvrKey).append(", liveId=").append(liveId).append(")").toString();
    }

    /**
     * Both constructors do the same thing, and the marker argument is ignored. The static field
     * above uses the marker form with null.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker e) {
        }

        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer<ApiBroadcastInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiBroadcastInfo> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Two string serializers, one per element index.
            return new KSerializer[]{/*0*/StringSerializer.INSTANCE, /*1*/StringSerializer.INSTANCE};
        }

        @Override
        public ApiBroadcastInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String bcSvrKey = null;
            String liveId = null;
            int bitMask = 0;
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            // Complete sequential input is read straight by index, and Integer.MAX_VALUE passes
            // both constructor checks.
            if (input.decodeSequentially()) {
                // all fields arrive in declaration order
                bcSvrKey = input.decodeStringElement(descriptor, 0);
                liveId = input.decodeStringElement(descriptor, 1);
                input.endStructure(descriptor);
                return new ApiBroadcastInfo(Integer.MAX_VALUE, bcSvrKey, liveId);
            }
            for (; ; ) {
                // Returns -1 when the structure ends. A duplicated key overwrites the earlier
                // value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        input.endStructure(descriptor);
                        // bitMask tells the constructor which of the two keys actually arrived.
                        return new ApiBroadcastInfo(bitMask, bcSvrKey, liveId);
                    case 0:
                        bcSvrKey = input.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        liveId = input.decodeStringElement(descriptor, 1);
                        bitMask |= 1 << 1;
                        break;
                    default:
                        // Indices other than 0 and 1 fail decoding instead of being skipped.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiBroadcastInfo v) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(v, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // writeSelf must sit between beginStructure and endStructure for the encoder to
            // produce one enclosed object.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiBroadcastInfo.writeSelf(v, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            // INSTANCE must exist before it is passed to the descriptor. The element count of 2
            // matches the addElement calls that fix index 0 and index 1.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiBroadcastInfo", INSTANCE, 2);
            descriptor.addElement("bcsvr_key", false);
            descriptor.addElement("live_id", false);
            $$serialDesc = descriptor;
        }
    }
}
