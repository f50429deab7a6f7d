package com.braterio.showroomg.model.api;

import h.b.b.a.a;
import h.d.a.b.a.c.q;

import i.r.b.e;
import i.r.b.g_2;

import j.b.b;
import j.b.d;
import j.b.u.b0;
import j.b.u.b1;
import j.b.u.u;
import j.b.u.u0;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

/**
 * Model holding one required count, online_user_num, at field index 0.
 */
public final class ApiAudienceCount {
    public static final Companion Companion = new Companion(null);
    public final int onlineUserNum;

    /**
     * Only bit 0 of seenFields is checked. When it is clear the constructor throws naming
     * online_user_num, so a payload without it never yields an object holding the default 0.
     */
    public ApiAudienceCount(int seenFields, int onlineUserNum) {
        if ((seenFields & 1) == 0) {
            throw new d("online_user_num");
        }
        this.onlineUserNum = onlineUserNum;
    }

    public static final void writeSelf(ApiAudienceCount self, b output, SerialDescriptor serialDesc) {
        g_2.d(self, "self");
        g_2.d(output, "output");
        g_2.d(serialDesc, "serialDesc");
        output.a(serialDesc, 0, self.onlineUserNum);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAudienceCount) {
                ApiAudienceCount count = (ApiAudienceCount) o;
                if (onlineUserNum == count.onlineUserNum) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 42 hashes to 42. equals
        // compares the same single field, so equal objects hash alike.
        return Integer.hashCode(onlineUserNum);
    }

    @Override
    public String toString() {
        return a.a(a.a("ApiAudienceCount(onlineUserNum="), onlineUserNum, ")");
    }

    public static final class Companion {
        public Companion(e e) {
        }

        public Companion() {
        }

        public final KSerializer<ApiAudienceCount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements u<ApiAudienceCount> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{/*0*/b0.b};
        }

        @Override
        public ApiAudienceCount deserialize(Decoder decoder) {
            g_2.d(decoder, "decoder");
            int bitMask = 0;
            int onlineUserNum__type = 0;
            SerialDescriptor serialDesc2 = $$serialDesc;
            j.b.a input = decoder.a(serialDesc2);
            if (input.l()) {
                // all fields arrive in declaration order
                onlineUserNum__type = input.e(serialDesc2, 0);
                input.a(serialDesc2);
                // Integer.MAX_VALUE has bit 0 set, which satisfies the constructor's only check on
                // this path.
                return new ApiAudienceCount(Integer.MAX_VALUE, onlineUserNum__type);
            }
            for (; ; ) {
                // -1 finishes and builds the object. Any index other than 0 throws, carrying that
                // index.
                int disc = input.b(serialDesc2);
                switch (disc) {
                    case -1:
                        input.a(serialDesc2);
                        return new ApiAudienceCount(bitMask, onlineUserNum__type);
                    case 0:
                        onlineUserNum__type = input.e(serialDesc2, 0);
                        // This is the bit the constructor tests. An empty object leaves bitMask at
                        // 0 and construction fails.
                        bitMask |= 1;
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
        public void serialize(Encoder encoder, ApiAudienceCount v) {
            g_2.d(encoder, "encoder");
            g_2.d(v, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            b output = encoder.a(serialDesc2, new KSerializer[0]);
            ApiAudienceCount.writeSelf(v, output, serialDesc2);
            output.a(serialDesc2);
        }

        @Override
        public ApiAudienceCount patch(Decoder decoder, ApiAudienceCount old) {
            g_2.d(decoder, "decoder");
            g_2.d(old, "old");
            // updating an existing value is not supported
            q.a(this, decoder);
            throw null;
        }

        static {
            INSTANCE = new $serializer();
            u0 serialDesc2 = new b1(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAudienceCount", INSTANCE, 1);
            // Index 0 here is the index writeSelf and deserialize use for this name.
            serialDesc2.a("online_user_num", false);
            $$serialDesc = serialDesc2;
        }
    }
}
