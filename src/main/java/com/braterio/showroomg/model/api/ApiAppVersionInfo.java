package com.braterio.showroomg.model.api;

import h.b.b.a.a;
import h.d.a.b.a.c.q;

import i.r.b.e;
import i.r.b.g_2;

import j.b.b;
import j.b.d;
import j.b.u.b0;
import j.b.u.b1;
import j.b.u.g1;
import j.b.u.u;
import j.b.u.u0;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

/**
 * Model of two required fields: minimum_build_no at index 0 and latest_version at index 1. The
 * descriptor, writeSelf and deserialize all rely on that order.
 */
public final class ApiAppVersionInfo {
    public static final Companion Companion = new Companion(null);
    public final int minimumBuildNumber;
    public final String latestVersion;

    /**
     * seenFields holds one bit per field index. If a bit is clear, the constructor throws with
     * that field's name, so a missing field fails instead of leaving the default 0 or null.
     */
    public ApiAppVersionInfo(int seenFields, int minimumBuildNumber, String latestVersion) {
        if ((seenFields & 1) == 0) {
            throw new d("minimum_build_no");
        }
        this.minimumBuildNumber = minimumBuildNumber;
        if ((seenFields & 2) == 0) {
            throw new d("latest_version");
        }
        this.latestVersion = latestVersion;
    }

    public static final void writeSelf(ApiAppVersionInfo self, b output, SerialDescriptor serialDesc) {
        g_2.d(self, "self");
        g_2.d(output, "output");
        g_2.d(serialDesc, "serialDesc");
        // Indexes 0 and 1 must match the order in which the static block adds the element names.
        output.a(serialDesc, 0, self.minimumBuildNumber);
        output.a(serialDesc, 1, self.latestVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAppVersionInfo) {
                ApiAppVersionInfo info = (ApiAppVersionInfo) o;
                if (minimumBuildNumber == info.minimumBuildNumber && g_2.a(latestVersion, info.latestVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: minimumBuildNumber 5 and a null latestVersion give 5 * 31 + 0 = 155. A null
        // string counts as 0, so this never throws.
        int result = Integer.hashCode(minimumBuildNumber) * 31;
        String version = latestVersion;
        return result + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.a(a.a("ApiAppVersionInfo(minimumBuildNumber=").append(minimumBuildNumber).append(", latestVersion="), latestVersion, ")");
    }

    public static final class Companion {
        public Companion(e e) {
        }

        public Companion() {
        }

        public final KSerializer<ApiAppVersionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements u<ApiAppVersionInfo> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{/*0*/b0.b, /*1*/g1.b};
        }

        @Override
        public ApiAppVersionInfo deserialize(Decoder decoder) {
            g_2.d(decoder, "decoder");
            int minimumBuildNumber__type = 0;
            String latestVersion__type = null;
            int bitMask = 0;
            SerialDescriptor serialDesc2 = $$serialDesc;
            j.b.a input = decoder.a(serialDesc2);
            if (input.l()) {
                // all fields arrive in declaration order
                minimumBuildNumber__type = input.e(serialDesc2, 0);
                latestVersion__type = input.c(serialDesc2, 1);
                input.a(serialDesc2);
                // Integer.MAX_VALUE sets bits 0 through 30, so both constructor checks pass on
                // this path.
                return new ApiAppVersionInfo(Integer.MAX_VALUE, minimumBuildNumber__type, latestVersion__type);
            }
            for (; ; ) {
                // -1 finishes and builds the object. Any index outside 0..1 throws, carrying that
                // index.
                int disc = input.b(serialDesc2);
                switch (disc) {
                    case -1:
                        input.a(serialDesc2);
                        return new ApiAppVersionInfo(bitMask, minimumBuildNumber__type, latestVersion__type);
                    case 0:
                        minimumBuildNumber__type = input.e(serialDesc2, 0);
                        // Example: if only latest_version arrives, bitMask ends as 2 and the
                        // constructor throws naming minimum_build_no.
                        bitMask |= 1;
                        break;
                    case 1:
                        latestVersion__type = input.c(serialDesc2, 1);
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
        public void serialize(Encoder encoder, ApiAppVersionInfo v) {
            g_2.d(encoder, "encoder");
            g_2.d(v, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            b output = encoder.a(serialDesc2, new KSerializer[0]);
            ApiAppVersionInfo.writeSelf(v, output, serialDesc2);
            // The structure is ended only after writeSelf has written both fields into it.
            output.a(serialDesc2);
        }

        @Override
        public ApiAppVersionInfo patch(Decoder decoder, ApiAppVersionInfo old) {
            g_2.d(decoder, "decoder");
            g_2.d(old, "old");
            // updating an existing value is not supported
            q.a(this, decoder);
            throw null;
        }

        static {
            INSTANCE = new $serializer();
            u0 serialDesc2 = new b1(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAppVersionInfo", INSTANCE, 2);
            serialDesc2.a("minimum_build_no", false);
            serialDesc2.a("latest_version", false);
            $$serialDesc = serialDesc2;
        }
    }
}
