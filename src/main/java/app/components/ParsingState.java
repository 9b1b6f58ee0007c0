/*
 * Singleton in-progress parse outcome; equals matches by type, and the hash is a fixed constant.
 */
package app.components;

public final class ParsingState implements ParseState {
   public static final ParsingState INSTANCE;

   static {
      ParsingState instance = new ParsingState();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ParsingState;
      }
   }

   @Override
   public final int hashCode() {
      return -236732565;
   }

   @Override
   public final String toString() {
      return "Parsing";
   }
}
