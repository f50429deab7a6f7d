package com.braterio.showroomg.model.api;

import h.b.b.a.a;
import h.d.a.b.a.c.q;

import i.r.b.e;
import i.r.b.g_2;

import j.b.b;
import j.b.d;
import j.b.u.b1;
import j.b.u.g1;
import j.b.u.u;
import j.b.u.u0;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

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
            throw new d("bcsvr_key");
        }
        this.bcSvrKey = bcSvrKey;
        if ((seenFields & 2) == 0) {
            throw new d("live_id");
        }
        this.liveId = liveId;
    }

    public static final void writeSelf(ApiBroadcastInfo self, b output, SerialDescriptor serialDesc) {
        g_2.d(self, "self");
        g_2.d(output, "output");
        g_2.d(serialDesc, "serialDesc");
        output.a(serialDesc, 0, self.bcSvrKey);
        output.a(serialDesc, 1, self.liveId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiBroadcastInfo) {
                ApiBroadcastInfo info = (ApiBroadcastInfo) o;
                // Compares the same two fields hashCode combines, so equal objects produce equal
                // hashes.
                if (g_2.a(bcSvrKey, info.bcSvrKey) && g_2.a(liveId, info.liveId)) {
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
        return a.a(a.a("ApiBroadcastInfo(bcSvrKey=").append(bcSvrKey).append(", liveId="), liveId, ")");
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(e e) {
        }

        public final KSerializer<ApiBroadcastInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements u<ApiBroadcastInfo> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{/*0*/g1.b, /*1*/g1.b};
        }

        @Override
        public ApiBroadcastInfo deserialize(Decoder decoder) {
            g_2.d(decoder, "decoder");
            String bcSvrKey__type = null;
            String liveId__type = null;
            int bitMask = 0;
            SerialDescriptor serialDesc2 = $$serialDesc;
            j.b.a input = decoder.a(serialDesc2);
            if (input.l()) {
                // all fields arrive in declaration order
                bcSvrKey__type = input.c(serialDesc2, 0);
                liveId__type = input.c(serialDesc2, 1);
                input.a(serialDesc2);
                // Integer.MAX_VALUE sets bits 0 and 1, so neither constructor check throws on this
                // path.
                return new ApiBroadcastInfo(Integer.MAX_VALUE, bcSvrKey__type, liveId__type);
            }
            for (; ; ) {
                // -1 finishes and builds the object. Indexes other than 0 and 1 throw, carrying
                // that index.
                int disc = input.b(serialDesc2);
                switch (disc) {
                    case -1:
                        input.a(serialDesc2);
                        return new ApiBroadcastInfo(bitMask, bcSvrKey__type, liveId__type);
                    case 0:
                        bcSvrKey__type = input.c(serialDesc2, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        liveId__type = input.c(serialDesc2, 1);
                        // Example: live_id alone leaves bitMask at 2, so the constructor throws
                        // naming bcsvr_key.
                        bitMask |= 1 << 1;
                        break;
                    default:
                        throw new j.b.q(disc);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiBroadcastInfo v) {
            g_2.d(encoder, "encoder");
            g_2.d(v, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            b output = encoder.a(serialDesc2, new KSerializer[0]);
            ApiBroadcastInfo.writeSelf(v, output, serialDesc2);
            // The structure is ended only after writeSelf has written both fields into it.
            output.a(serialDesc2);
        }

        @Override
        public ApiBroadcastInfo patch(Decoder decoder, ApiBroadcastInfo old) {
            g_2.d(decoder, "decoder");
            g_2.d(old, "old");
            // updating an existing value is not supported
            q.a(this, decoder);
            throw null;
        }

        static {
            INSTANCE = new $serializer();
            u0 serialDesc2 = new b1(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiBroadcastInfo", INSTANCE, 2);
            // Names are added in index order, matching the indexes writeSelf and deserialize use.
            serialDesc2.a("bcsvr_key", false);
            serialDesc2.a("live_id", false);
            $$serialDesc = serialDesc2;
        }
    }
}
