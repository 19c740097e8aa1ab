/*
 * Applier that writes each ProtoMessage through its ProtoWriter and returns that same object.
 */
package unnamed;

public final class ProtoApplier implements Applier {
    public final ProtoWriter writer;

    public ProtoApplier(ProtoWriter writer) {
        this.writer = writer;
    }

    @Override
    public final Object apply(Object input) {
        ProtoWriter writer = this.writer;
        ProtoMessage message = (ProtoMessage) input;
        writer.write(message);
        return message;
    }
}
