/*
 * Holds one gift record of six required fields, one string and five ints, and converts it to and
 * from any kotlinx.serialization format. The nested serializer decodes elements in whatever order
 * the format reports them and builds a presence bitmask as it goes. It then calls the constructor,
 * which rejects the record with MissingFieldException if any bit is clear. Encoding brackets
 * writeSelf, which emits all six elements in index order, with beginStructure and endStructure.
 * The companion returns the single serializer instance.
 */
package com.braterio.showroomg.model.bcsvrclient;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BcSvrGiftItem {
    public static final Companion Companion = new Companion(null);
    public final String account;
    public final int avatarId;
    public final int giftCount;
    public final int giftId;
    public final int giftType;
    public final int userId;

    public static final class $serializer implements GeneratedSerializer<BcSvrGiftItem> {
        public static final SerialDescriptor $$serialDesc;
        /**
         * INSTANCE must be created before the static block below, which Java runs afterwards in
         * textual order, so that the descriptor receives a non-null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.bcsvrclient.BcSvrGiftItem", INSTANCE, 6);
            // Insertion order fixes the indices: "u" 0, "ac" 1, "av" 2, "g" 3, "gt" 4, "n" 5;
            // every deserialize branch and every writeSelf call uses these numbers, and false
            // marks each element as required.
            descriptor.addElement("u", false);
            descriptor.addElement("ac", false);
            descriptor.addElement("av", false);
            descriptor.addElement("g", false);
            descriptor.addElement("gt", false);
            descriptor.addElement("n", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i must give the serializer for element i: String at 1, Int everywhere else.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so there is nothing to supply.
            return new KSerializer[0];
        }

        @Override
        public BcSvrGiftItem deserialize(Decoder decoder) {
            int giftType;
            int userId;
            int avatarId;
            int giftId;
            int seenFields;
            int giftCount;
            String account;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Takes the per-element loop unless the decoder guarantees all elements arrive in
            // declaration order.
            if (!composite.decodeSequentially()) {
                account = null;
                giftType = 0;
                userId = 0;
                avatarId = 0;
                giftId = 0;
                seenFields = 0;
                giftCount = 0;
                // A plain break inside the switch would leave only the switch, so the label lets
                // the -1 case end the whole loop.
                readLoop:
                while (true) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case 0:
                            userId = composite.decodeIntElement(descriptor, 0);
                            // Bits run 1, 2, 4, 8, 16 and 32 for indices 0 to 5; input lacking
                            // index 4 ends with mask 1+2+4+8+32 = 47, bit 16 is clear, and the
                            // constructor throws for "gt".
                            seenFields |= 1;
                            break;
                        case 1:
                            account = composite.decodeStringElement(descriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            avatarId = composite.decodeIntElement(descriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            giftId = composite.decodeIntElement(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            giftType = composite.decodeIntElement(descriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            giftCount = composite.decodeIntElement(descriptor, 5);
                            seenFields |= 32;
                            break;
                        case -1:
                            break readLoop;
                        default:
                            // An index outside 0 to 5 ends decoding with an exception rather than
                            // being ignored.
                            throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential mode: every element is read in declaration order.
                userId = composite.decodeIntElement(descriptor, 0);
                account = composite.decodeStringElement(descriptor, 1);
                avatarId = composite.decodeIntElement(descriptor, 2);
                giftId = composite.decodeIntElement(descriptor, 3);
                giftType = composite.decodeIntElement(descriptor, 4);
                giftCount = composite.decodeIntElement(descriptor, 5);
                // Every bit set, so none of the six presence checks can fail.
                seenFields = Integer.MAX_VALUE;
            }
            // Runs before the constructor, so a missing field is reported only after the structure
            // has been closed.
            composite.endStructure(descriptor);
            return new BcSvrGiftItem(seenFields, userId, account, avatarId, giftId, giftType, giftCount);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, BcSvrGiftItem value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // All field writes happen in writeSelf; this method only opens and closes the
            // structure around them.
            BcSvrGiftItem.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    // Each bit of seenFields marks one serialized field as present.
    public BcSvrGiftItem(int seenFields, int userId, String account, int avatarId, int giftId, int giftType, int giftCount) {
        // Fields are checked and assigned in index order, so the exception names the lowest
        // missing index; a mask of 63 or more with the low six bits set passes.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("u");
        }
        this.userId = userId;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("ac");
        }
        this.account = account;
        if ((seenFields & 4) == 0) {
            throw new MissingFieldException("av");
        }
        this.avatarId = avatarId;
        if ((seenFields & 8) == 0) {
            throw new MissingFieldException("g");
        }
        this.giftId = giftId;
        if ((seenFields & 16) == 0) {
            throw new MissingFieldException("gt");
        }
        this.giftType = giftType;
        if ((seenFields & 32) == 0) {
            throw new MissingFieldException("n");
        }
        this.giftCount = giftCount;
    }

    /**
     * Emits all six fields with no defaults skipped, in index order 0 to 5, matching the
     * sequential read order in deserialize.
     */
    public static final void writeSelf(BcSvrGiftItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.userId);
        output.encodeStringElement(serialDesc, 1, self.account);
        output.encodeIntElement(serialDesc, 2, self.avatarId);
        output.encodeIntElement(serialDesc, 3, self.giftId);
        output.encodeIntElement(serialDesc, 4, self.giftType);
        output.encodeIntElement(serialDesc, 5, self.giftCount);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same instance; otherwise the other object must be a BcSvrGiftItem
        // whose five ints match and whose account strings are equal by value, with null equal to
        // null.
        if (this != obj) {
            if (obj instanceof BcSvrGiftItem) {
                BcSvrGiftItem bcSvrGiftItem = (BcSvrGiftItem) obj;
                if (this.userId == bcSvrGiftItem.userId && Intrinsics.areEqual(this.account, bcSvrGiftItem.account) && this.avatarId == bcSvrGiftItem.avatarId && this.giftId == bcSvrGiftItem.giftId && this.giftType == bcSvrGiftItem.giftType && this.giftCount == bcSvrGiftItem.giftCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.valueOf(this.userId).hashCode() * 31;
        String account = this.account;
        // 31-multiplier fold over the fields in declaration order, null account adding 0; with
        // userId 1, account null and every other int 0 the result is 31^5 = 28629151.
        int result = ((((hashCode + (account != null ? account.hashCode() : 0)) * 31 + Integer.hashCode(this.avatarId)) * 31 + Integer.hashCode(this.giftId)) * 31 + Integer.hashCode(this.giftType)) * 31;
        return Integer.valueOf(this.giftCount).hashCode() + result;
    }

    @Override
    public String toString() {
        // Yields text such as BcSvrGiftItem(userId=1, account=null, avatarId=0, giftId=0,
        // giftType=0, giftCount=0).
        StringBuilder builder = new StringBuilder("BcSvrGiftItem(userId=");
        builder.append(this.userId);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(", avatarId=");
        builder.append(this.avatarId);
        builder.append(", giftId=");
        builder.append(this.giftId);
        builder.append(", giftType=");
        builder.append(this.giftType);
        builder.append(", giftCount=");
        return builder.append(this.giftCount).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Hands out the shared singleton rather than a new serializer.
         */
        public final KSerializer<BcSvrGiftItem> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
