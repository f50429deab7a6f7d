package com.braterio.showroomg.model.repository;

import h.d.a.b.a.c.q;

import j.b.b;
import j.b.u.b1;
import j.b.u.e;
import j.b.u.l0;
import j.b.u.u;
import j.b.u.u0;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

/**
 * Two persisted properties: start_times at index 0 and last_closed_time at index 1.
 */
public final class UserDefaultsBroadcastHistory {

    public static final Companion Companion = new Companion(null);

    public final List<Long> startTimes;

    public final long lastClosedTime;

    // Used by the serializer; each bit of seenFields marks a property that was decoded
    public UserDefaultsBroadcastHistory(int seenFields, List startTimes, long lastClosedTime) {
        // Bit 1 stands for start_times and bit 2 for last_closed_time. For example, seenFields 2
        // reports start_times as missing.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("start_times");
        }
        this.startTimes = startTimes;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("last_closed_time");
        }
        this.lastClosedTime = lastClosedTime;
    }

    /**
     * Only startTimes is checked for null. lastClosedTime accepts any long, including 0.
     */
    public UserDefaultsBroadcastHistory(List<Long> startTimes, long lastClosedTime) {
        Intrinsics.checkParameterIsNotNull(startTimes, "startTimes");
        this.startTimes = startTimes;
        this.lastClosedTime = lastClosedTime;
    }

    public static final void writeSelf(UserDefaultsBroadcastHistory self, b output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // The list is written with the same element serializer that childSerializers and
        // deserialize use.
        output.a(serialDesc, 0, new e(l0.b), self.startTimes);
        output.a(serialDesc, 1, self.lastClosedTime);
    }

    @Override
    public String toString() {
        return new StringBuilder("UserDefaultsBroadcastHistory(startTimes=").append(this.startTimes).append(", lastQuestionClosedTime=").append(this.lastClosedTime).append(")").toString();
    }

    @Override
    public int hashCode() {
        List times = this.startTimes;
        // An empty list hashes to 1 under the List contract. With lastClosedTime 0 the result is
        // 1*31 + 0 = 31.
        return (times != null ? times.hashCode() : 0) * 31 + Long.hashCode(this.lastClosedTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserDefaultsBroadcastHistory) {
                UserDefaultsBroadcastHistory history = (UserDefaultsBroadcastHistory)other;
                if (Intrinsics.areEqual(this.startTimes, history.startTimes) && this.lastClosedTime == history.lastClosedTime) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    public static final class $serializer implements u<UserDefaultsBroadcastHistory> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new e<>(l0.b), l0.b};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public UserDefaultsBroadcastHistory patch(Decoder decoder, UserDefaultsBroadcastHistory old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            q.a(this, decoder);
            throw null;
        }

        @Override
        public UserDefaultsBroadcastHistory deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            j.b.a input = decoder.a(descriptor);
            List startTimes;
            long lastClosedTime;
            int seenFields;
            if (!input.l()) {
                startTimes = null;
                lastClosedTime = 0L;
                seenFields = 0;
                while (true) {
                    int index = input.b(descriptor);
                    // -1 ends the input and exits the loop.
                    if (index == -1) {
                        break;
                    }
                    // Index 1 sets lastClosedTime. Any index other than 0 and 1 fails the decode.
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        lastClosedTime = input.f(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    // Only index 0 reaches this point.
                    e listSerializer = new e<>(l0.b);
                    // A repeated list is merged into the value decoded before
                    startTimes = (List) ((seenFields & 1) != 0 ? input.a(descriptor, 0, listSerializer, startTimes) : input.b(descriptor, 0, listSerializer));
                    seenFields |= 1;
                }
            } else {
                startTimes = (List) input.b(descriptor, 0, new e(l0.b));
                lastClosedTime = input.f(descriptor, 1);
                // Integer.MAX_VALUE covers both bits 1 and 2.
                seenFields = Integer.MAX_VALUE;
            }

            input.a(descriptor);
            return new UserDefaultsBroadcastHistory(seenFields, startTimes, lastClosedTime);
        }

        @Override
        public void serialize(Encoder encoder, UserDefaultsBroadcastHistory value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            b output = encoder.a(descriptor, new KSerializer[0]);
            UserDefaultsBroadcastHistory.writeSelf(value, output, descriptor);
            output.a(descriptor);
        }

        static {
            // The order of the names fixes the indices used by writeSelf and deserialize, and 2 is
            // the property count.
            u0 serialDesc = new b1("com.braterio.showroomg.model.repository.UserDefaultsBroadcastHistory", INSTANCE, 2);
            serialDesc.a("start_times", false);
            serialDesc.a("last_closed_time", false);
            $$serialDesc = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<UserDefaultsBroadcastHistory> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
