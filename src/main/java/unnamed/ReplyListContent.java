/*
 * One composable body whose tag selects among five renderings; each constructor fixes the tag and
 * what first and second hold. Tags 0, 2 and 3 forward seed, first and second to a helper with
 * ml2.L(1). Tag 1 wraps its content in a themed text style. Tag 4, like any other tag, lays out a
 * column of replies. That column starts a load when the list is null, shows a placeholder when it
 * is empty, and otherwise shows a header and body for each SubComment.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import top.syvira.forum.data.model.SubComment;

public final class ReplyListContent implements vr0 {
   public final byte tag;
   public final long seed;
   public final Object first;
   public final Object second;

   /**
    * Tag 1: first is the state and second is the content drawn inside the styled body.
    */
   public ReplyListContent(long seed, vx1 first, wr0 second) {
      this.tag = 1;
      this.seed = seed;
      this.first = first;
      this.second = second;
   }

   /**
    * The caller chooses the tag; for 2, first is a fr0, and for 3, first is a String.
    */
   public ReplyListContent(long seed, Object first, fr0 second, int flags, byte tag) {
      this.tag = tag;
      this.seed = seed;
      this.first = first;
      this.second = second;
   }

   /**
    * Tag 0: first is the au1 and second is the modifier.
    */
   public ReplyListContent(au1 first, oj1 second, long seed, int flags) {
      this.tag = 0;
      this.first = first;
      this.second = second;
      this.seed = seed;
   }

   /**
    * Tag 4: first is the reply list, which may be null, and second is the holder used to load it.
    */
   public ReplyListContent(List first, long seed, ThreadStateHolder second) {
      this.tag = 4;
      this.first = first;
      this.seed = seed;
      this.second = second;
   }

   @Override
   public final Object g(Object composer, Object changed) {
      byte tag = this.tag;
      x43 unit = x43.a;
      Object second = this.second;
      Object first = this.first;
      switch (tag) {
      case 0:
         {
            x40.f((au1)first, (oj1)second, this.seed, (qs0)composer, ml2.L(1));
            return unit;
         }
      case 1:
         {
            vx1 state = (vx1)first;
            wr0 content = (wr0)second;
            qs0 qs = (qs0)composer;
            int flags = ((Number)changed).intValue();
            // Composes only when qs.O accepts bit 1 of flags and the result of checking that the
            // low two bits differ from 2. Otherwise qs.R is called instead.
            if (qs.O(flags & 1, (flags & 3) != 2)) {
               zz2 style = ((dg1)qs.j(gg1.a)).b.m;
               gx body = x40.I(417635459, new tf(state, content, (byte)8), qs);
               p02.g(seed, style, body, qs, 384);
            } else {
               qs.R();
            }

            return unit;
         }
      case 2:
         {
            qx.e(this.seed, (fr0)first, (fr0)second, (qs0)composer, ml2.L(1));
            return unit;
         }
      case 3:
         {
            x40.e(this.seed, (String)first, (fr0)second, (qs0)composer, ml2.L(1));
            return unit;
         }
      default:
         {
            xx modifierSetter = r3.F;
            xx keyHashSetter = r3.I;
            xx localsSetter = r3.G;
            xx policySetter = r3.H;
            List replies = (List)first;
            ThreadStateHolder holder = (ThreadStateHolder)second;
            qs0 qs = (qs0)composer;
            int flags = ((Number)changed).intValue();
            im alignment = r3.u;
            tg arrangement = c41.d;
            if (qs.O(flags & 1, (flags & 3) != 2)) {
               lv policy = jv.a(arrangement, alignment, qs, 0);
               int keyHash = Long.hashCode(qs.U);
               xz1 locals = qs.l();
               lj1 modifier = lj1.b;
               oj1 nodeModifier = nx.E(qs, modifier);
               ez.c.getClass();
               qs.Z();
               boolean inserting = qs.T;
               ot0 nodeFactory = f71.Y;
               // When qs.T is set, the node is created from f71.Y; otherwise qs.i0 is called. The
               // same pattern repeats for each reply item.
               if (inserting) {
                  qs.k(nodeFactory);
               } else {
                  qs.i0();
               }

               // The same four setters run in the same order for the column and for each reply
               // item below.
               c22.L(policySetter, qs, policy);
               c22.L(localsSetter, qs, locals);
               jv0.p(keyHash, qs, keyHashSetter, qs);
               c22.L(modifierSetter, qs, nodeModifier);
               if (replies == null) {
                  // Replies not loaded yet: start loading them for this id.
                  qs.W(-900920163);
                  long seed = this.seed;
                  Long key = seed;
                  // The load task is rebuilt only when holder or seed changed, or when nothing was
                  // cached yet (lz.a). It is then stored with qs.f0, so later recompositions reuse
                  // the same task.
                  boolean inputsChanged = qs.h(holder) | qs.e(seed);
                  Object task = qs.L();
                  if (inputsChanged || task == lz.a) {
                     task = new oh2(holder, seed, null);
                     qs.f0(task);
                  }

                  b41.f((vr0)task, qs, key);
                  q3.j(48, 1, qs, null, "加载回复…");
                  qs.p(false);
               } else if (replies.isEmpty()) {
                  qs.W(-900750159);
                  // For an empty list, only a placeholder line saying there are no nested replies
                  // yet is shown.
                  fz2.b("还没有楼中楼回复", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, qs, 6, 0, 262142);
                  qs.p(false);
               } else {
                  qs.W(-900664320);
                  Iterator iterator = ((Iterable)replies).iterator();

                  while (iterator.hasNext()) {
                     SubComment comment = (SubComment)iterator.next();
                     oj1 padded = jn.I(modifier, 0.0F, 6.0F, 1);
                     lv itemPolicy = jv.a(arrangement, alignment, qs, 0);
                     int itemKeyHash = Long.hashCode(qs.U);
                     xz1 itemLocals = qs.l();
                     oj1 itemModifier = nx.E(qs, padded);
                     ez.c.getClass();
                     qs.Z();
                     if (qs.T) {
                        qs.k(nodeFactory);
                     } else {
                        qs.i0();
                     }

                     c22.L(policySetter, qs, itemPolicy);
                     c22.L(localsSetter, qs, itemLocals);
                     jv0.p(itemKeyHash, qs, keyHashSetter, qs);
                     c22.L(modifierSetter, qs, itemModifier);
                     // The header reads user · timeText, colored from theme a.a; the body below
                     // uses style b.l.
                     String header = comment.getUser() + " · " + comment.getTimeText();
                     ve0 themeLocal = gg1.a;
                     zz2 headerStyle = ((dg1)qs.j(themeLocal)).b.n;
                     fz2.b(header, null, ((dg1)qs.j(themeLocal)).a.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, qs, 0, 0, 131066);
                     fz2.b(comment.getContent(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((dg1)qs.j(themeLocal)).b.l, qs, 0, 0, 131070);
                     // Closes the qs.Z opened for this reply item.
                     qs.p(true);
                  }

                  // Each branch's qs.W group is closed by a matching qs.p(false).
                  qs.p(false);
               }

               // Closes the column's qs.Z.
               qs.p(true);
            } else {
               qs.R();
            }

            return unit;
         }
      }
   }
}
