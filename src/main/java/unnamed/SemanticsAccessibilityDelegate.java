/*
 * Fills in accessibility data for one view that stands for a layout node inside hostView. After
 * default initialization it hides the node when owner.E.y() holds. It then links the node to the
 * nearest ancestor passing L.c(8) as its virtual parent. Finally it sets traversal-before and
 * traversal-after targets from the id maps G and H of owner.E.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SemanticsAccessibilityDelegate extends i2 {
   public final s6 owner;
   public final f71 layoutNode;
   public final s6 hostView;
   public final hc viewsHandler;

   public SemanticsAccessibilityDelegate(s6 owner, f71 layoutNode, s6 hostView, hc viewsHandler) {
      this.owner = owner;
      this.layoutNode = layoutNode;
      this.hostView = hostView;
      this.viewsHandler = viewsHandler;
   }

   @Override
   public final void d(View view, z2 nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.a;
      g.onInitializeAccessibilityNodeInfo(view, info);
      s6 owner = this.owner;
      a7 accessibility = owner.E;
      if (accessibility.y()) {
         info.setVisibleToUser(false);
      }

      f71 layoutNode = this.layoutNode;
      // Nearest ancestor whose node set matches kind mask 8.
      f71 parent = layoutNode.v();
      while (parent != null && !parent.L.c(8)) {
         parent = parent.v();
      }

      Integer parentId = null;
      if (parent != null) {
         parentId = parent.h;
      }

      // The root and a missing ancestor both map to -1.
      if (parentId != null) {
         int rootId = owner.getSemanticsOwner().a().f;
         if (parentId.intValue() == rootId) {
            parentId = -1;
         }
      } else {
         parentId = -1;
      }

      // With -1 as the virtual id, setParent makes hostView itself the parent.
      int virtualParentId = nodeInfo.b = parentId;
      s6 hostView = this.hostView;
      info.setParent(hostView, virtualParentId);
      int nodeId = layoutNode.h;
      // -1 is the default for an id with no entry, and in that case no traversal link is set.
      int beforeId = accessibility.G.d(nodeId, -1);
      hc viewsHandler = this.viewsHandler;
      if (beforeId != -1) {
         // A real view for the target id is preferred. Otherwise the target is the virtual node
         // with that id inside hostView.
         cc beforeView = b22.R(viewsHandler, beforeId);
         if (beforeView != null) {
            info.setTraversalBefore(beforeView);
         } else {
            info.setTraversalBefore(hostView, beforeId);
         }

         owner.b(nodeId, info, accessibility.I);
      }

      int afterId = accessibility.H.d(nodeId, -1);
      if (afterId != -1) {
         cc afterView = b22.R(viewsHandler, afterId);
         if (afterView != null) {
            info.setTraversalAfter(afterView);
         } else {
            info.setTraversalAfter(hostView, afterId);
         }

         owner.b(nodeId, info, accessibility.J);
      }
   }
}
