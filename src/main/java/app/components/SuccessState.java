/*
 * Singleton success outcome that is both a ParseState and a ScreenState; equals matches by type,
 * so every SuccessState equals INSTANCE.
 */
package app.components;

public final class SuccessState implements ParseState, ScreenState {
   public static final SuccessState INSTANCE;

   static {
      SuccessState instance = new SuccessState();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SuccessState;
      }
   }

   @Override
   public final int hashCode() {
      return -1310938946;
   }

   @Override
   public final String toString() {
      return "Success";
   }
}
