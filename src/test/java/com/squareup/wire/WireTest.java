/*
 * Checks that Wire parses protobuf bytes into an ExtendableMessage: three plain fields by tag plus
 * an extension that is decoded only when its holder class is registered with the Wire instance.
 * Coach is built through its Builder, which Wire fills while parsing and then calls build() on;
 * the Level enum maps to and from its wire number through getValue.
 */
package com.squareup.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WireTest {

    /**
     * Wire reads and writes enum values through getValue, so the encoded number for SENIOR is 2,
     * not its ordinal.
     */
    public enum Level implements ProtoEnum {
        JUNIOR(1), SENIOR(2);

        private final int value;

        Level(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public static final class Coach extends ExtendableMessage<Coach> {
        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String name;
        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer age;
        @ProtoField(tag = 3, type = Message.Datatype.ENUM)
        public final Level level;

        private Coach(Builder builder) {
            name = builder.name;
            age = builder.age;
            level = builder.level;
            // Copies the builder's extensions onto the message; without it getExtension would not
            // see the parsed nickname.
            setBuilder(builder);
        }

        /**
         * The builder's public field names match the message's fields, which is how Wire sets
         * parsed values on the builder.
         */
        public static final class Builder extends ExtendableBuilder<Coach> {
            public String name;
            public Integer age;
            public Level level;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder age(Integer age) {
                this.age = age;
                return this;
            }

            public Builder level(Level level) {
                this.level = level;
                return this;
            }

            @Override
            public Coach build() {
                return new Coach(this);
            }
        }
    }

    public static final class CoachExtensions {
        /**
         * Wire finds extensions through the static fields of the class passed to its constructor;
         * tag 100 is the extension's field number.
         */
        public static final Extension<Coach, String> NICKNAME =
                Extension.stringExtending(Coach.class).setName("nickname").setTag(100).buildOptional();
    }

    // name "Ann" (1), age 7 (2), level SENIOR (3), nickname "Ace" (extension 100)
    private static final byte[] BYTES = {0x0a, 3, 'A', 'n', 'n', 0x10, 7, 0x18, 2,
            (byte) 0xa2, 0x06, 3, 'A', 'c', 'e'};

    @Test
    public void parseFromDecodesFieldsAndRegisteredExtension() throws Exception {
        Coach coach = new Wire(CoachExtensions.class).parseFrom(BYTES, Coach.class);
        assertEquals("Ann", coach.name);
        assertEquals(Integer.valueOf(7), coach.age);
        assertEquals(Level.SENIOR, coach.level);
        assertEquals("Ace", coach.getExtension(CoachExtensions.NICKNAME));

        // Without a registered extension the tag is not decoded as the nickname, so the lookup
        // returns null while the plain fields still parse.
        assertNull(new Wire().parseFrom(BYTES, Coach.class).getExtension(CoachExtensions.NICKNAME));
    }
}
