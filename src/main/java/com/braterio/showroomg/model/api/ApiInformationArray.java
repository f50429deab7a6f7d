package com.braterio.showroomg.model.api;

import h.d.a.b.a.c.q;

import j.b.u.b1;
import j.b.u.u0;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Wraps a list of ApiInformation under the single required key "info".
 */
public final class ApiInformationArray {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<ApiInformationArray> serializer() {
            return ApiInformationArray.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiInformationArray> {
        public static final ApiInformationArray.$serializer INSTANCE = new ApiInformationArray.$serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(final Encoder encoder, ApiInformationArray value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeEncoder output = encoder.a(desc, new KSerializer[0]);
            ApiInformationArray.write$Self(value, output, desc);
            output.a(desc);
        }

        // Updating an existing instance is not supported; q.a throws
        @Override
        public ApiInformationArray patch(Decoder decoder, ApiInformationArray old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            q.a(this, decoder);
            throw null;
        }

        @Override
        public ApiInformationArray deserialize(final Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            List infoList;
            int seen;
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeDecoder input = decoder.a(desc);
            if (!input.l()) {
                infoList = null;
                seen = 0;

                while(true) {
                    int index = input.b(desc);
                    if (index == -1) {
                        break;
                    }

                    switch(index) {
                        case 0:
                            // The list serializer wraps ApiInformation's serializer, so every
                            // element goes through that class's required-field checks.
                            ArrayListSerializer listSerializer = new ArrayListSerializer<>(ApiInformation.$serializer.INSTANCE);
                            // On the first "info", input.b decodes the list. If bit 1 is already
                            // set, the earlier list is handed to input.a together with the
                            // serializer.
                            infoList = (List) ((seen & 1) != 0 ? input.a(desc, 0, listSerializer, infoList) : input.b(desc, 0, listSerializer));
                            seen |= 1;
                            break;
                        default:
                            // Any index other than 0 throws.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // The in-order branch reads index 0 once and marks every bit as seen.
                infoList = (List)input.b(desc, 0, new ArrayListSerializer((KSerializer)ApiInformation.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            }

            input.a(desc);
            return new ApiInformationArray(seen,
                    infoList);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Holds one child serializer, for index 0. It must use the same list-of-ApiInformation
            // serializer as deserialize and write$Self.
            return (KSerializer<?>[])(new KSerializer[]{new ArrayListSerializer<>(ApiInformation.$serializer.INSTANCE)});
        }

        static {
            // Declares one field, so "info" takes index 0.
            u0 descriptor = new b1("com.braterio.showroomg.model.api.ApiInformationArray", INSTANCE, 1);
            descriptor.a("info", false);
            $$serialDesc = descriptor;
        }

        public static final SerialDescriptor $$serialDesc;

    }

    public final List<ApiInformation> info;
    public static final void write$Self(ApiInformationArray self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.a(serialDesc, 0, new ArrayListSerializer((KSerializer)ApiInformation.$serializer.INSTANCE), self.info);

    }

    // seen holds one bit for each field that was present in the input
    public ApiInformationArray(int seen, List infos) {
        // Only the presence bit is checked. The list is stored as passed, with no copy or element
        // check here.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("info");
        } else {

                    this.info = infos;

                }
            }




    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        else if(obj instanceof ApiInformationArray){
            ApiInformationArray api_informationArray = (ApiInformationArray)obj;
            return Intrinsics.areEqual(info,api_informationArray.info);
        }
        else{
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Uses only info, matching equals. A null list hashes to 0.
        return info!=null?info.hashCode():0;
    }
    @Override
    public String toString() {
        return "ApiInformationArray(info="+ info +")";
    }


}
