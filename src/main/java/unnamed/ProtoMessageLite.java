/*
 * Lite protobuf message with a flag and three strings, all strings starting empty. Its default
 * instance is registered when the class loads.
 */
package unnamed;

@Deprecated
public final class ProtoMessageLite extends GeneratedMessage implements ProtoOrBuilder {
   private static final ProtoMessageLite defaultInstance = new ProtoMessageLite();
   private int bitField0;
   private boolean enabled;
   private String firstString = "";
   private String secondString = "";
   private String thirdString = "";

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessageLite.class, defaultInstance);
   }

   public static ProtoMessageLite getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Dispatch is on method - 1: method 1 returns the byte 1, 3 the message info, 4 a new
      // message, 5 a new builder and 6 the default instance; 2 and any other value return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return GeneratedMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
      case 3:
         return new ProtoMessageLite();
      case 4:
         return new ProtoMessageLiteBuilder(null);
      case 5:
         return defaultInstance;
      default:
         return null;
      }
   }
}
