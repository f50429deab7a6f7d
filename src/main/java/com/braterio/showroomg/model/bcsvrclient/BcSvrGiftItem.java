package com.braterio.showroomg.model.bcsvrclient;

import h.b.b.a.a;
import h.d.a.b.a.c.q;

import j.b.b;
import j.b.d;
import j.b.u.b0;
import j.b.u.b1;
import j.b.u.g1;
import j.b.u.u;
import j.b.u.u0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

/**
 * Wire model of one gift entry. All six keys are required, so decoding input that lacks any of
 * them fails in the constructor.
 */
public final class BcSvrGiftItem {
    public static final Companion Companion = new Companion(null);
    public final String account;
    public final int avatarId;
    public final int giftCount;
    public final int giftId;
    public final int giftType;
    public final int userId;

    public static final class $serializer implements u<BcSvrGiftItem> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE = new $serializer();

        static {
            u0 descriptor = new b1("com.braterio.showroomg.model.bcsvrclient.BcSvrGiftItem", INSTANCE, 6);
            // These short names are the keys on the wire, so renaming one breaks existing
            // payloads. Declaration order fixes the indices 0 to 5 used by deserialize, writeSelf
            // and childSerializers.
            descriptor.a("u", false);
            descriptor.a("ac", false);
            descriptor.a("av", false);
            descriptor.a("g", false);
            descriptor.a("gt", false);
            descriptor.a("n", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per element, in descriptor order. Index 1 stands apart from the rest to
            // match the String account field.
            return new KSerializer[]{b0.b, g1.b, b0.b, b0.b, b0.b, b0.b};
        }

        @Override
        public BcSvrGiftItem patch(Decoder decoder, BcSvrGiftItem old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            q.a(this, decoder);
            throw null;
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
            j.b.a composite = decoder.a(descriptor);
            // Keys may arrive in any order here, and the switch dispatches on the returned index.
            // The else branch reads all six in order.
            if (!composite.l()) {
                account = null;
                giftType = 0;
                userId = 0;
                avatarId = 0;
                giftId = 0;
                seenFields = 0;
                giftCount = 0;
                readLoop:
                while (true) {
                    int index = composite.b(descriptor);
                    switch (index) {
                        case 0:
                            userId = composite.e(descriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            account = composite.c(descriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            avatarId = composite.e(descriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            giftId = composite.e(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            giftType = composite.e(descriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            giftCount = composite.e(descriptor, 5);
                            seenFields |= 32;
                            break;
                        case -1:
                            // A plain break here would only leave the switch and the loop would
                            // never end. The label exits the while.
                            break readLoop;
                        default:
                            // Any index outside 0..5 throws. A repeated key overwrites the earlier
                            // value and sets the same bit again.
                            throw new j.b.q(index);
                    }
                }
            } else {
                // Sequential mode: every element is read in declaration order.
                userId = composite.e(descriptor, 0);
                account = composite.c(descriptor, 1);
                avatarId = composite.e(descriptor, 2);
                giftId = composite.e(descriptor, 3);
                giftType = composite.e(descriptor, 4);
                giftCount = composite.e(descriptor, 5);
                // Integer.MAX_VALUE has every bit the constructor tests set, so all six presence
                // checks pass.
                seenFields = Integer.MAX_VALUE;
            }
            composite.a(descriptor);
            // Example: all six keys give 1+2+4+8+16+32 = 63. With "gt" missing it is 47, and
            // construction fails naming "gt".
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
            b output = encoder.a(descriptor, new KSerializer[0]);
            BcSvrGiftItem.writeSelf(value, output, descriptor);
            output.a(descriptor);
        }
    }

    // Each bit of seenFields marks one serialized field as present.
    public BcSvrGiftItem(int seenFields, int userId, String account, int avatarId, int giftId, int giftType, int giftCount) {
        // The checks run in field order, so only the first missing key is reported when several
        // are absent.
        if ((seenFields & 1) == 0) {
            throw new d("u");
        }
        this.userId = userId;
        if ((seenFields & 2) == 0) {
            throw new d("ac");
        }
        this.account = account;
        if ((seenFields & 4) == 0) {
            throw new d("av");
        }
        this.avatarId = avatarId;
        if ((seenFields & 8) == 0) {
            throw new d("g");
        }
        this.giftId = giftId;
        if ((seenFields & 16) == 0) {
            throw new d("gt");
        }
        this.giftType = giftType;
        if ((seenFields & 32) == 0) {
            throw new d("n");
        }
        this.giftCount = giftCount;
    }

    public static final void writeSelf(BcSvrGiftItem self, b output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Indices must match the element order set in the static block.
        output.a(serialDesc, 0, self.userId);
        output.a(serialDesc, 1, self.account);
        output.a(serialDesc, 2, self.avatarId);
        output.a(serialDesc, 3, self.giftId);
        output.a(serialDesc, 4, self.giftType);
        output.a(serialDesc, 5, self.giftCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcSvrGiftItem) {
                BcSvrGiftItem bcSvrGiftItem = (BcSvrGiftItem) obj;
                if (this.userId == bcSvrGiftItem.userId && Intrinsics.areEqual((Object) this.account, (Object) bcSvrGiftItem.account) && this.avatarId == bcSvrGiftItem.avatarId && this.giftId == bcSvrGiftItem.giftId && this.giftType == bcSvrGiftItem.giftType && this.giftCount == bcSvrGiftItem.giftCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This hashes the same six fields that equals compares. Only account can be null, and a
        // null account contributes 0.
        int hashCode = Integer.valueOf(this.userId).hashCode() * 31;
        String account = this.account;
        int result = a.a(this.giftType, a.a(this.giftId, a.a(this.avatarId, (hashCode + (account != null ? account.hashCode() : 0)) * 31, 31), 31), 31);
        return Integer.valueOf(this.giftCount).hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("BcSvrGiftItem(userId=");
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
        return a.a(builder, this.giftCount, ")");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<BcSvrGiftItem> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
