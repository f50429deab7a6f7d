/*
 * Converts an information record to and from a kotlinx.serialization structure with five elements:
 * info_id, title, image_url, detail and read. The $serializer singleton writes the record through
 * write$Self. It reads the record back either in declared order or by index in any order. Each
 * element read sets one bit in an int mask, and the constructor throws MissingFieldException for
 * the first field whose bit is clear. The descriptor entries, the childSerializers array, the
 * switch cases and the bit values all share the index order 0 to 4.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiInformation {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the one shared $serializer, so every caller uses the same descriptor instance.
         */
        public final KSerializer<ApiInformation> serializer() {
            return ApiInformation.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiInformation> {
        /**
         * Must stay above the static block. Java runs static initializers in textual order, and
         * that block passes INSTANCE into the descriptor; placed below it, the descriptor would
         * receive null.
         */
        public static final ApiInformation.$serializer INSTANCE = new ApiInformation.$serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Field writes must sit between beginStructure and endStructure on the same descriptor.
         * write$Self does the writing with that descriptor, so the indexes line up.
         */
        @Override
        public void serialize(final Encoder encoder, ApiInformation value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(desc);
            ApiInformation.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return new KSerializer[0];
        }

        @Override
        public ApiInformation deserialize(final Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            String infoId;
            String title;
            String imageUrl;
            String detail;
            boolean read;
            int seen;
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(desc);
            // decodeSequentially returns true when the format delivers every element in declared
            // order. In that case the else branch reads indexes 0 to 4 directly, without asking
            // for indexes.
            if (!input.decodeSequentially()) {
                // Placeholders for fields not yet seen. A field that never arrives keeps its
                // placeholder, but the constructor throws before storing it.
                infoId = null;
                title = null;
                imageUrl = null;
                detail = null;
                read = false;
                seen = 0;

                while(true) {
                    int index = input.decodeElementIndex(desc);
                    // -1 is the library's end-of-structure value. Elements may arrive in any
                    // order, and a repeated key overwrites the earlier value and sets the same bit
                    // again.
                    if (index == -1) {
                        break;
                    }

                    switch(index) {
                        case 0:
                            infoId = input.decodeStringElement(desc, 0);
                            // The bit for index i is 1 << i, so the masks 1, 2, 4, 8 and 16 match
                            // the constructor's checks.
                            seen |= 1;
                            break;
                        case 1:
                            title = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            imageUrl = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            detail = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            read = input.decodeBooleanElement(desc, 4);
                            seen |= 16;
                            break;
                        default:
                            // Any index outside 0 to 4 has no field and aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                infoId = input.decodeStringElement(desc, 0);
                title = input.decodeStringElement(desc, 1);
                imageUrl = input.decodeStringElement(desc, 2);
                detail = input.decodeStringElement(desc, 3);
                read = input.decodeBooleanElement(desc, 4);
                // Integer.MAX_VALUE has every bit below the sign bit set, including 1 through 16,
                // so all five constructor checks pass.
                seen = Integer.MAX_VALUE;
            }

            input.endStructure(desc);
            return new ApiInformation(seen,
                    infoId,
                    title,
                    imageUrl,
                    detail,
                    read);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // The order must follow the descriptor: string serializers for indexes 0 to 3, then
            // the boolean serializer for index 4.
            return new KSerializer[]{ stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer};
        }

        static {
            // The count 5 equals the number of addElement calls below.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiInformation", INSTANCE, 5);
            // false marks each element as required. The order of these calls fixes the index that
            // every switch case, bit and encode call relies on.
            descriptor.addElement("info_id", false);
            descriptor.addElement("title", false);
            descriptor.addElement("image_url", false);
            descriptor.addElement("detail", false);
            descriptor.addElement("read", false);
            $$serialDesc = descriptor;
        }

        /**
         * Java allows this field to be assigned in the static block above its declaration, because
         * the block only writes it.
         */
        public static final SerialDescriptor $$serialDesc;


    }

    public final String infoId;
    public final String title;
    public final String imageUrl;
    public final String detail;

    public final boolean read;

    /**
     * Writes all five fields in index order and skips none. It is static so that
     * $serializer.serialize can call it with the encoder it opened.
     */
    public static final void write$Self(ApiInformation self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.infoId);
        output.encodeStringElement(serialDesc, 1, self.title);
        output.encodeStringElement(serialDesc, 2, self.imageUrl);
        output.encodeStringElement(serialDesc, 3, self.detail);
        output.encodeBooleanElement(serialDesc, 4, self.read);
    }

    // seen holds one bit for each field that was present in the input
    public ApiInformation(int seen,
                          String infoId,
                          String title,
                          String imageUrl,
                          String detail,
                          boolean read
                          ) {
        // Checks run in index order, and the first clear bit decides the exception. Example: seen
        // = 1 | 2 | 16 = 19 has bit 4 clear, so MissingFieldException("image_url") is thrown even
        // though detail is also absent.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("info_id");
        } else {
            this.infoId = infoId;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("title");
            } else {
                this.title = title;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("image_url");
                } else {
                    this.imageUrl = imageUrl;
                    if ((seen & 8) == 0) {
                        throw new MissingFieldException("detail");
                    } else {
                        this.detail = detail;
                        if ((seen & 16) == 0) {
                            throw new MissingFieldException("read");
                        } else {
                            this.read = read;

                        }
                    }
                }

            }
        }
    }


    /**
     * Compares all five fields by value; Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }else if(obj instanceof ApiInformation){
        ApiInformation other = (ApiInformation) obj;
        return Intrinsics.areEqual(infoId,other.infoId) &&
                Intrinsics.areEqual(title,other.title) &&
                Intrinsics.areEqual(imageUrl,other.imageUrl) &&
                Intrinsics.areEqual(detail,other.detail) &&
                read==other.read;
        }else{
            return false;
        }
    }
    @Override
    public int hashCode() {
       // Uses the same fields as equals with multiplier 31, counting a null as 0 and read as 1 or
       // 0. Example: four null strings and read true give (((0*31+0)*31+0)*31+0)*31+1 = 1.
       int result = infoId!=null?infoId.hashCode():0;
       result = result*31+(title!=null?title.hashCode():0);
       result = result*31+(imageUrl!=null?imageUrl.hashCode():0);
       result = result*31+(detail!=null?detail.hashCode():0);
       result = result*31+(read?1:0);
       return result;
    }
    @Override
    public String toString() {
        return "ApiInformation(infoId=" + infoId + ", title=" + title+ ", imageUrl=" + imageUrl + ", detail="+detail+", read="+read+")";

    }


}
