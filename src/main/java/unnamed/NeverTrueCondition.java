/*
 * Condition whose test always returns false. One shared instance serves every type argument, since
 * it holds no state.
 */
package unnamed;

public class NeverTrueCondition<R> implements Condition<R> {
   public static final NeverTrueCondition<?> instance = new NeverTrueCondition<>();
   public static final Builder<?> alwaysFalseBuilder = new NeverTrueCondition.BuilderImpl<>();

   public static NeverTrueCondition getInstance() {
      return instance;
   }

   /**
    * The unchecked cast works for any R because test never touches values of type R.
    */
   public static <R> Condition<R> getCondition() {
      return (Condition<R>) instance;
   }

   public static <R> Builder<R> getBuilder() {
      return (Builder<R>) alwaysFalseBuilder;
   }

   @Override
   public boolean test(Object current, Condition.Callback callback) {
      return false;
   }

   public static class BuilderImpl<R> implements Builder<R> {
      /**
       * Both flags are ignored, and every build returns the same shared instance.
       */
      @Override
      public Condition<R> build(boolean firstFlag, boolean secondFlag) {
         return NeverTrueCondition.getInstance();
      }
   }
}
