/*
 * Four time units a countdown can use, from days down to seconds.
 */
package app.countdown.unit;

public enum CountdownUnit {

   Day,
   Hour,
   Minute,
   Second;

   private CountdownUnit() {
   }
}
