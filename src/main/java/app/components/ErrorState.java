/*
 * Singleton error outcome that is both a ParseState and a ScreenState; equals matches by type, so
 * every ErrorState equals INSTANCE.
 */
package app.components;

public final class ErrorState implements ParseState, ScreenState {
   public static final ErrorState INSTANCE;

   static {
      ErrorState instance = new ErrorState();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ErrorState;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed value, consistent with the type-based equals.
      return -644534909;
   }

   @Override
   public final String toString() {
      return "Error";
   }
}
