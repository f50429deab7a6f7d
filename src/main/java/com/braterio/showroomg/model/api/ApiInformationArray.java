/*
 * Holds a list of ApiInformation records under the single required key info. It converts that list
 * to and from a kotlinx.serialization structure through the $serializer singleton. Both directions
 * handle the list with an ArrayListSerializer built over ApiInformation.$serializer, so each
 * element goes through that class's own required-field checks. Decoding records in a one-bit mask
 * whether info arrived, and the constructor throws MissingFieldException if it did not.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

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
        /**
         * Must stay above the static block, which passes INSTANCE into the descriptor while static
         * initializers run in textual order.
         */
        public static final ApiInformationArray.$serializer INSTANCE = new ApiInformationArray.$serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * write$Self must run between beginStructure and endStructure on the same descriptor.
         */
        @Override
        public void serialize(final Encoder encoder, ApiInformationArray value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(desc);
            ApiInformationArray.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public ApiInformationArray deserialize(final Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            List infoList;
            int seen;
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(desc);
            // When the format delivers elements in declared order, the else branch reads index 0
            // directly; otherwise the loop asks for each index.
            if (!input.decodeSequentially()) {
                infoList = null;
                seen = 0;

                while(true) {
                    int index = input.decodeElementIndex(desc);
                    // -1 marks the end of the structure.
                    if (index == -1) {
                        break;
                    }

                    switch(index) {
                        case 0:
                            // A fresh list serializer is built for each occurrence of info. Any
                            // record in the list that lacks a field throws inside ApiInformation's
                            // constructor, which aborts this whole decode.
                            ArrayListSerializer listSerializer = new ArrayListSerializer<>(ApiInformation.$serializer.INSTANCE);
                            // On the first "info", decodeSerializableElement decodes the list. If bit 1 is already
                            // set, the earlier list is handed to the same call together with the
                            // serializer.
                            infoList = (List) ((seen & 1) != 0 ? input.decodeSerializableElement(desc, 0, listSerializer, infoList) : input.decodeSerializableElement(desc, 0, listSerializer, null));
                            // Bit 1 stands for index 0 and is the only bit the constructor checks.
                            seen |= 1;
                            break;
                        default:
                            // Only index 0 exists, so any other index fails.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                infoList = (List)input.decodeSerializableElement(desc, 0, new ArrayListSerializer((KSerializer)ApiInformation.$serializer.INSTANCE), null);
                // Integer.MAX_VALUE includes bit 1, so the constructor check passes.
                seen = Integer.MAX_VALUE;
            }

            input.endStructure(desc);
            return new ApiInformationArray(seen,
                    infoList);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A single entry, matching the descriptor's only element at index 0.
            return new KSerializer[]{new ArrayListSerializer<>(ApiInformation.$serializer.INSTANCE)};
        }

        static {
            // The count 1 matches the one addElement call below.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiInformationArray", INSTANCE, 1);
            // false makes info required; an input without it ends in
            // MissingFieldException("info").
            descriptor.addElement("info", false);
            $$serialDesc = descriptor;
        }

        public static final SerialDescriptor $$serialDesc;

    }

    /**
     * Stores the list reference passed to the constructor; equals and hashCode delegate to it.
     */
    public final List<ApiInformation> info;
    public static final void write$Self(ApiInformationArray self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Encodes the whole list as element 0 with the same list-over-ApiInformation serializer
        // that decoding uses.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer((KSerializer)ApiInformation.$serializer.INSTANCE), self.info);

    }

    // seen holds one bit for each field that was present in the input
    public ApiInformationArray(int seen, List infos) {
        // With seen = 0, when info never appeared, this throws. With any odd value the list is
        // stored as given.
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
            ApiInformationArray other = (ApiInformationArray)obj;
            // List equality compares elements pairwise in order with ApiInformation.equals, so two
            // wrappers are equal when their records match field by field in the same order.
            return Intrinsics.areEqual(info,other.info);
        }
        else{
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Delegates to the list's hash, which combines each ApiInformation.hashCode; a null list
        // gives 0.
        return info!=null?info.hashCode():0;
    }
    @Override
    public String toString() {
        // The list's own toString prints each record through ApiInformation.toString.
        return "ApiInformationArray(info="+ info +")";
    }


}
