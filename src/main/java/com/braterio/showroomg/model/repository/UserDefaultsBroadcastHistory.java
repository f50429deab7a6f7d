/*
 * Holds a list of start times and one last-closed time, all as longs, and converts them to and
 * from a structured format with kotlinx.serialization. The nested $serializer writes elements 0
 * and 1 through writeSelf. It reads them either in input order or sequentially, recording each
 * element seen as a bit in seenFields. The mask-checking constructor then rejects a record missing
 * start_times or last_closed_time. Element order in the descriptor, childSerializers, writeSelf
 * and deserialize must stay in step.
 */
package com.braterio.showroomg.model.repository;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class UserDefaultsBroadcastHistory {

    public static final Companion Companion = new Companion(null);

    /**
     * Serialized under start_times as a list of longs through ArrayListSerializer; required on
     * decode.
     */
    public final List<Long> startTimes;

    /**
     * Serialized under last_closed_time as a long; required on decode.
     */
    public final long lastClosedTime;

    // Used by the serializer; each bit of seenFields marks a property that was decoded
    public UserDefaultsBroadcastHistory(int seenFields, List startTimes, long lastClosedTime) {
        // Example: seenFields 2 records last_closed_time but not start_times, so the first check
        // throws naming start_times before any field is set; 3 or Integer.MAX_VALUE passes both
        // checks.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("start_times");
        }
        this.startTimes = startTimes;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("last_closed_time");
        }
        this.lastClosedTime = lastClosedTime;
    }

    public UserDefaultsBroadcastHistory(List<Long> startTimes, long lastClosedTime) {
        // Only the list is null-checked; the long is primitive.
        Intrinsics.checkParameterIsNotNull(startTimes, "startTimes");
        this.startTimes = startTimes;
        this.lastClosedTime = lastClosedTime;
    }

    /**
     * Writes element 0 as the list and element 1 as the long, in descriptor order; the caller
     * opens and closes the structure.
     */
    public static final void writeSelf(UserDefaultsBroadcastHistory self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(LongSerializer.INSTANCE), self.startTimes);
        output.encodeLongElement(serialDesc, 1, self.lastClosedTime);
    }

    @Override
    public String toString() {
        return new StringBuilder("UserDefaultsBroadcastHistory(startTimes=").append(this.startTimes).append(", lastQuestionClosedTime=").append(this.lastClosedTime).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Same 31-based fold as the other records, with a null list counting as 0. Example: an
        // empty list (hash 1) and lastClosedTime 0 give 1 times 31 plus 0, which is 31.
        List times = this.startTimes;
        return (times != null ? times.hashCode() : 0) * 31 + Long.hashCode(this.lastClosedTime);
    }

    @Override
    public boolean equals(Object other) {
        // Matches only another instance with an equal list, compared by null-safe equality, and
        // the same long.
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

    public static final class $serializer implements GeneratedSerializer<UserDefaultsBroadcastHistory> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is the long list and index 1 the single long, matching the descriptor.
            return new KSerializer[]{new ArrayListSerializer<>(LongSerializer.INSTANCE), LongSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        /**
         * Reads in index-driven or sequential mode as the decoder chooses, then builds through the
         * mask-checking constructor after closing the structure.
         */
        @Override
        public UserDefaultsBroadcastHistory deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            List startTimes;
            long lastClosedTime;
            int seenFields;
            if (!input.decodeSequentially()) {
                startTimes = null;
                lastClosedTime = 0L;
                seenFields = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 means no elements remain.
                    if (index == -1) {
                        break;
                    }
                    // Index 1 reads the long and continues; index 0 falls through to the list
                    // decode below; any other index throws.
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        lastClosedTime = input.decodeLongElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    ArrayListSerializer listSerializer = new ArrayListSerializer<>(LongSerializer.INSTANCE);
                    // A repeated list is merged into the value decoded before
                    startTimes = (List) ((seenFields & 1) != 0 ? input.decodeSerializableElement(descriptor, 0, listSerializer, startTimes) : input.decodeSerializableElement(descriptor, 0, listSerializer, null));
                    seenFields |= 1;
                }
            } else {
                // Sequential mode reads both elements in order, so the mask is set to
                // Integer.MAX_VALUE and both checks pass.
                startTimes = (List) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(LongSerializer.INSTANCE), null);
                lastClosedTime = input.decodeLongElement(descriptor, 1);
                seenFields = Integer.MAX_VALUE;
            }

            input.endStructure(descriptor);
            return new UserDefaultsBroadcastHistory(seenFields, startTimes, lastClosedTime);
        }

        @Override
        public void serialize(Encoder encoder, UserDefaultsBroadcastHistory value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            // getDescriptor() returns the same $$serialDesc that deserialize uses.
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            UserDefaultsBroadcastHistory.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Two elements, both required; the addElement order fixes start_times at index 0 and
            // last_closed_time at index 1.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.repository.UserDefaultsBroadcastHistory", INSTANCE, 2);
            serialDesc.addElement("start_times", false);
            serialDesc.addElement("last_closed_time", false);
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
