/*
 * A plain mutable record for one request. Every field starts at null or false, and nothing here
 * sets them.
 */
package unnamed;

public final class RequestState {
   public Object value;
   public vr0 block;
   public wz continuation;
   public boolean active;
   public boolean completed;
   public qz1 node;
   public ny1 scope;
   public boolean pending;
}
