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

/**
 * Model with two required string fields: bcsvr_key at index 0 and live_id at index 1.
 */
public final class ApiBroadcastInfo {
    public static final Companion Companion = new Companion(null);
    public final String bcSvrKey;
    public final String liveId;

    /**
     * Bit 0 of seenFields guards bcsvr_key and bit 1 guards live_id. A clear bit throws with that
     * name, and bcsvr_key is checked first.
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
        output.encodeStringElement(serialDesc, 0, self.bcSvrKey);
        output.encodeStringElement(serialDesc, 1, self.liveId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiBroadcastInfo) {
                ApiBroadcastInfo info = (ApiBroadcastInfo) o;
                // Compares the same two fields hashCode combines, so equal objects produce equal
                // hashes.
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
        // A null field counts as 0. Example: both fields null give 0 * 31 + 0 = 0, and this never
        // throws.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (liveId != null ? liveId.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiBroadcastInfo(bcSvrKey=").append(bcSvrKey).append(", liveId=").append(liveId).append(")").toString();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker e) {
        }

        public final KSerializer<ApiBroadcastInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiBroadcastInfo> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{/*0*/StringSerializer.INSTANCE, /*1*/StringSerializer.INSTANCE};
        }

        @Override
        public ApiBroadcastInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String bcSvrKey__type = null;
            String liveId__type = null;
            int bitMask = 0;
            SerialDescriptor serialDesc2 = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc2);
            if (input.decodeSequentially()) {
                // all fields arrive in declaration order
                bcSvrKey__type = input.decodeStringElement(serialDesc2, 0);
                liveId__type = input.decodeStringElement(serialDesc2, 1);
                input.endStructure(serialDesc2);
                // Integer.MAX_VALUE sets bits 0 and 1, so neither constructor check throws on this
                // path.
                return new ApiBroadcastInfo(Integer.MAX_VALUE, bcSvrKey__type, liveId__type);
            }
            for (; ; ) {
                // -1 finishes and builds the object. Indexes other than 0 and 1 throw, carrying
                // that index.
                int disc = input.decodeElementIndex(serialDesc2);
                switch (disc) {
                    case -1:
                        input.endStructure(serialDesc2);
                        return new ApiBroadcastInfo(bitMask, bcSvrKey__type, liveId__type);
                    case 0:
                        bcSvrKey__type = input.decodeStringElement(serialDesc2, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        liveId__type = input.decodeStringElement(serialDesc2, 1);
                        // Example: live_id alone leaves bitMask at 2, so the constructor throws
                        // naming bcsvr_key.
                        bitMask |= 1 << 1;
                        break;
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(disc);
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
            SerialDescriptor serialDesc2 = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc2);
            ApiBroadcastInfo.writeSelf(v, output, serialDesc2);
            // The structure is ended only after writeSelf has written both fields into it.
            output.endStructure(serialDesc2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc2 = new PluginGeneratedSerialDescriptor(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiBroadcastInfo", INSTANCE, 2);
            // Names are added in index order, matching the indexes writeSelf and deserialize use.
            serialDesc2.addElement("bcsvr_key", false);
            serialDesc2.addElement("live_id", false);
            $$serialDesc = serialDesc2;
        }
    }
}
