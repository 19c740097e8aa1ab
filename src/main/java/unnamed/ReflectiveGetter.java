/*
 * Getter that reads a member of a reflection target through the accessor from AbstractGetter.
 */
package unnamed;

public class ReflectiveGetter extends AbstractGetter {
   public ReflectiveGetter(ReflectionSource owner, String name, String signature) {
      // The last argument is 1 unless owner is a ReflectionDelegate, in which case it is 0; owner
      // must also be a ReflectionTarget.
      super(MemberKind.GETTER, ((ReflectionTarget)owner).getTarget(), name, signature, !(owner instanceof ReflectionDelegate) ? 1 : 0);
   }

   @Override
   public Object get(Object receiver) {
      return this.getAccessor().fetch(receiver);
   }
}
