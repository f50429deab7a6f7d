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
 * Model with three required fields indexed 0 cache_version, 1 path and 2 ext. The descriptor,
 * writeSelf, deserialize and the constructor bits all use that order.
 */
public final class ApiAvatarSetting {
    public static final Companion Companion = new Companion(null);
    public final int cacheVersion;
    public final String path;
    public final String ext;

    /**
     * Fields are checked in index order, so the first missing one is reported. For example,
     * seenFields 2 (only path seen) throws naming cache_version, not ext.
     */
    public ApiAvatarSetting(int seenFields, int cacheVersion, String path, String ext) {
        if ((seenFields & 1) == 0) {
            throw new d("cache_version");
        }
        this.cacheVersion = cacheVersion;
        if ((seenFields & 2) == 0) {
            throw new d("path");
        }
        this.path = path;
        if ((seenFields & 4) == 0) {
            throw new d("ext");
        }
        this.ext = ext;
    }

    public static final void writeSelf(ApiAvatarSetting self, b output, SerialDescriptor serialDesc) {
        g_2.d(self, "self");
        g_2.d(output, "output");
        g_2.d(serialDesc, "serialDesc");
        // Indexes 0 to 2 must match the order in which the static block adds the element names.
        output.a(serialDesc, 0, self.cacheVersion);
        output.a(serialDesc, 1, self.path);
        output.a(serialDesc, 2, self.ext);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAvatarSetting) {
                ApiAvatarSetting setting = (ApiAvatarSetting) o;
                if (cacheVersion == setting.cacheVersion && g_2.a(path, setting.path) && g_2.a(ext, setting.ext)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(cacheVersion) * 31;
        String pathValue = path;
        // Each step multiplies by 31 before adding the next field. Example: cacheVersion 1 with
        // null path and ext gives (1 * 31 + 0) * 31 + 0 = 961.
        result = (result + (pathValue != null ? pathValue.hashCode() : 0)) * 31;
        String ext_ = ext;
        return result + (ext_ != null ? ext_.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.a(a.a("ApiAvatarSetting(cacheVersion=").append(cacheVersion).append(", path=").append(path).append(", ext="), ext, ")");
    }

    public static final class Companion {
        public Companion(e e) {
        }

        public Companion() {
        }

        public final KSerializer<ApiAvatarSetting> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements u<ApiAvatarSetting> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{/*0*/b0.b, /*1*/g1.b, /*2*/g1.b};
        }

        @Override
        public ApiAvatarSetting deserialize(Decoder decoder) {
            g_2.d(decoder, "decoder");
            int cacheVersion__type = 0;
            String path__type = null;
            String ext__type = null;
            int bitMask = 0;
            SerialDescriptor serialDesc2 = $$serialDesc;
            j.b.a input = decoder.a(serialDesc2);
            if (input.l()) {
                // all fields arrive in declaration order
                cacheVersion__type = input.e(serialDesc2, 0);
                path__type = input.c(serialDesc2, 1);
                ext__type = input.c(serialDesc2, 2);
                input.a(serialDesc2);
                // Integer.MAX_VALUE sets bits 0 through 30, covering the checks at bits 0, 1 and
                // 2.
                return new ApiAvatarSetting(Integer.MAX_VALUE, cacheVersion__type, path__type, ext__type);
            }
            for (; ; ) {
                // -1 finishes and builds the object. Any index outside 0..2 throws, carrying that
                // index.
                int disc = input.b(serialDesc2);
                switch (disc) {
                    case -1:
                        input.a(serialDesc2);
                        return new ApiAvatarSetting(bitMask, cacheVersion__type, path__type, ext__type);
                    case 0:
                        cacheVersion__type = input.e(serialDesc2, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        path__type = input.c(serialDesc2, 1);
                        bitMask |= 1 << 1;
                        break;
                    case 2:
                        ext__type = input.c(serialDesc2, 2);
                        // 1 << 2 is 4, the bit the constructor tests for ext. With all three
                        // fields present bitMask ends as 7.
                        bitMask |= 1 << 2;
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
        public void serialize(Encoder encoder, ApiAvatarSetting v) {
            g_2.d(encoder, "encoder");
            g_2.d(v, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            b output = encoder.a(serialDesc2, new KSerializer[0]);
            ApiAvatarSetting.writeSelf(v, output, serialDesc2);
            // The structure is ended only after writeSelf has written all three fields into it.
            output.a(serialDesc2);
        }

        @Override
        public ApiAvatarSetting patch(Decoder decoder, ApiAvatarSetting old) {
            g_2.d(decoder, "decoder");
            g_2.d(old, "old");
            // updating an existing value is not supported
            q.a(this, decoder);
            throw null;
        }

        static {
            INSTANCE = new $serializer();
            // The 3 equals the number of names added below, which are added in index order.
            u0 serialDesc2 = new b1(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAvatarSetting", INSTANCE, 3);
            serialDesc2.a("cache_version", false);
            serialDesc2.a("path", false);
            serialDesc2.a("ext", false);
            $$serialDesc = serialDesc2;
        }
    }
}
