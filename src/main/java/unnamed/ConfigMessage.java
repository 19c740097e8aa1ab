/*
 * Lite protocol message holding integer settings, a nested settings message and a presence
 * bitfield. One shared default instance is registered in a static block. dynamicMethod maps an
 * operation number to the message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ConfigMessage extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    /**
     * Created before the static block runs, so registration always receives a non-null instance.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitDepth_;
    private int bitField0_;
    private int bufferSize_;
    private int channelCount_;
    private int flushInterval_;
    private int frameSize_;
    private int readTimeout_;
    private int retryCount_;
    private ConfigSettings settings_;
    private int timeoutMillis_;
    /**
     * Unlike the other ints, which start at zero, these two start at 1000 in every new instance,
     * including the default.
     */
    private int sampleRate_ = 1000;
    private int writeTimeout_ = 1000;

    static {
        ProtoLiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Subtracting one shifts the cases. Argument 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance. Argument 2, 7 and any other value
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Fourteen entries. The same verifier object fills slots 2 and 4, and every other
                // slot holds a string.
                Object[] objects = new Object[14];
                objects[0] = "";
                objects[1] = "";
                ProtoEnumVerifier verifier = ConfigValueVerifier.INSTANCE;
                objects[2] = verifier;
                objects[3] = "";
                objects[4] = verifier;
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = "";
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
