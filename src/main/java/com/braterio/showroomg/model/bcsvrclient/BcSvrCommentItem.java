/*
 * Holds one comment record of four required fields, two ints and two strings, and converts it to
 * and from any kotlinx.serialization format. To decode, the nested serializer reads elements into
 * locals and records each one it sees as a bit in a mask. It then passes the mask and values to
 * the constructor, which throws MissingFieldException for the first field that is absent. To
 * encode, serialize opens a structure, writeSelf writes the four elements in index order, and
 * serialize closes it. The companion hands out the one shared serializer instance.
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

public final class BcSvrCommentItem {
    public static final Companion Companion = new Companion(null);
    public final String account;
    public final int avatarId;
    public final String comment;
    public final int userId;

    public static final class $serializer implements GeneratedSerializer<BcSvrCommentItem> {
        public static final SerialDescriptor $$serialDesc;
        /**
         * Java runs static initializers in textual order, so INSTANCE already exists when the
         * static block below passes it to the descriptor; moving that block above this line would
         * hand the descriptor null.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.bcsvrclient.BcSvrCommentItem", INSTANCE, 4);
            // Element indices follow insertion order, so "u" is index 0 through "cm" at index 3,
            // matching the branches in deserialize and the writes in writeSelf; the false flag
            // marks each element as not optional.
            descriptor.addElement("u", false);
            descriptor.addElement("ac", false);
            descriptor.addElement("av", false);
            descriptor.addElement("cm", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries must line up with the descriptor indices: Int for 0 and 2, String for 1 and
            // 3.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return new KSerializer[0];
        }

        @Override
        public BcSvrCommentItem deserialize(Decoder decoder) {
            int seenFields;
            String comment;
            String account;
            int avatarId;
            int userId;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Formats that supply elements in declaration order take the else branch; the others
            // report indices one at a time, in any order, until done.
            if (!composite.decodeSequentially()) {
                comment = null;
                account = null;
                avatarId = 0;
                userId = 0;
                seenFields = 0;
                while (true) {
                    // -1 is the library's end-of-structure signal; 0 to 3 are descriptor indices.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // Each branch sets its own bit (index 0 sets 1, 1 sets 2, 2 sets 4, 3 sets
                        // 8); input carrying only indices 0 and 1 leaves the mask at 3, and the
                        // constructor then throws for "av".
                        userId = composite.decodeIntElement(descriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        account = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        avatarId = composite.decodeIntElement(descriptor, 2);
                        seenFields |= 4;
                    } else if (index == 3) {
                        comment = composite.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                    } else {
                        // An index the descriptor does not define aborts decoding instead of being
                        // skipped.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential mode: every element is read in declaration order.
                userId = composite.decodeIntElement(descriptor, 0);
                account = composite.decodeStringElement(descriptor, 1);
                avatarId = composite.decodeIntElement(descriptor, 2);
                comment = composite.decodeStringElement(descriptor, 3);
                // All bits set, so every presence check in the constructor passes.
                seenFields = Integer.MAX_VALUE;
            }
            // Closes the structure opened above before the object is built, so a missing-field
            // error is raised only after the whole structure has been read.
            composite.endStructure(descriptor);
            return new BcSvrCommentItem(seenFields, userId, account, avatarId, comment);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, BcSvrCommentItem value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // serialize only brackets the element writes, which live in writeSelf, between
            // beginStructure and endStructure.
            BcSvrCommentItem.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    // Each bit of seenFields marks one serialized field as present.
    public BcSvrCommentItem(int seenFields, int userId, String account, int avatarId, String comment) {
        // The checks run in field order and assign as they go, so when several fields are absent
        // the exception names the lowest-index one; a mask of 15 or Integer.MAX_VALUE passes all
        // four.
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
            throw new MissingFieldException("cm");
        }
        this.comment = comment;
    }

    /**
     * Writes all four fields unconditionally in index order 0 to 3, the same order the sequential
     * branch of deserialize reads them.
     */
    public static final void writeSelf(BcSvrCommentItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.userId);
        output.encodeStringElement(serialDesc, 1, self.account);
        output.encodeIntElement(serialDesc, 2, self.avatarId);
        output.encodeStringElement(serialDesc, 3, self.comment);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a BcSvrCommentItem
        // with equal ints and with strings equal by value, where Intrinsics.areEqual counts two
        // nulls as equal.
        if (this != obj) {
            if (obj instanceof BcSvrCommentItem) {
                BcSvrCommentItem bcSvrCommentItem = (BcSvrCommentItem) obj;
                if (this.userId == bcSvrCommentItem.userId && Intrinsics.areEqual(this.account, bcSvrCommentItem.account) && this.avatarId == bcSvrCommentItem.avatarId && Intrinsics.areEqual(this.comment, bcSvrCommentItem.comment)) {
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
        int commentHash = 0;
        // Folds userId, account, avatarId and comment with multiplier 31, a null string adding 0;
        // for userId 1, avatarId 2 and both strings null this gives ((1*31+0)*31+2)*31+0 = 29853.
        int result = ((hashCode + (account != null ? account.hashCode() : 0)) * 31 + Integer.hashCode(this.avatarId)) * 31;
        String comment = this.comment;
        if (comment != null) {
            commentHash = comment.hashCode();
        }
        return result + commentHash;
    }

    @Override
    public String toString() {
        // Produces text such as BcSvrCommentItem(userId=1, account=null, avatarId=2,
        // comment=null).
        StringBuilder builder = new StringBuilder("BcSvrCommentItem(userId=");
        builder.append(this.userId);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(", avatarId=");
        builder.append(this.avatarId);
        builder.append(", comment=");
        return builder.append(this.comment).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Returns the same serializer singleton on every call.
         */
        public final KSerializer<BcSvrCommentItem> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
