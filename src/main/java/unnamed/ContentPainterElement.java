/*
 * Describes an image-painting modifier node from a request, a loader, an equality delegate, a
 * scale, a preview handler and a description. create builds a new painter and node. update reuses
 * the node's painter, gives it a new request state, and invalidates measurement or semantics only
 * when the related values changed. equals, hashCode and toString cover the same fields plus the
 * fixed values update writes: center alignment, alpha 1.0 and clipping on.
 */
package unnamed;

public final class ContentPainterElement extends NodeElement {
   public final ContentScale contentScale;
   public final ModelEqualityDelegate modelEqualityDelegate;
   public final String contentDescription;
   public final ImageRequest request;
   public final ImageLoader imageLoader;
   public final PreviewHandler previewHandler;

   public ContentPainterElement(ImageRequest request, ImageLoader imageLoader, ModelEqualityDelegate modelEqualityDelegate, ContentScale contentScale, PreviewHandler previewHandler, String contentDescription) {
      this.request = request;
      this.imageLoader = imageLoader;
      this.modelEqualityDelegate = modelEqualityDelegate;
      this.contentScale = contentScale;
      this.previewHandler = previewHandler;
      this.contentDescription = contentDescription;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ContentPainterElement) {
            ContentPainterElement element = (ContentPainterElement)other;
            if (this.request.equals(element.request)) {
               // The loader is compared by identity, not equals. The other fields are compared by
               // value, and the preview handler and description may be null.
               if (this.imageLoader != element.imageLoader) {
                  return false;
               }

               if (Intrinsics.areEqual(this.modelEqualityDelegate, element.modelEqualityDelegate)) {
                  BoxAlignment alignment = UiConstants.alignCenter;
                  if (alignment.equals(alignment) && this.contentScale.equals(element.contentScale) && Intrinsics.areEqual(this.previewHandler, element.previewHandler) && Intrinsics.areEqual(this.contentDescription, element.contentDescription)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final ModifierNode create() {
      ModelEqualityDelegate delegate = this.modelEqualityDelegate;
      ImageLoader loader = this.imageLoader;
      ImageRequest request = this.request;
      RequestState state = new RequestState(loader, request, delegate);
      ContentPainter painter = new ContentPainter(state);
      ContentScale scale = painter.contentScale = this.contentScale;
      painter.previewHandler = this.previewHandler;
      painter.setState(state);
      ImageModel model = request.model;
      // sizeState is the request model itself when that model is a PainterState, and null for any
      // other model.
      PainterState sizeState = model instanceof PainterState ? (PainterState)model : null;
      String description = this.contentDescription;
      return new ContentPainterNode(painter, scale, description, sizeState);
   }

   @Override
   public final void update(ModifierNode node) {
      ContentPainterNode painterNode = (ContentPainterNode)node;
      // The old intrinsic size and sizeState are captured before setState so they can be compared
      // afterwards. For example, a new request whose intrinsic size differs from the old one
      // forces a new measurement even when the size state is equal.
      long previousSize = painterNode.painter.intrinsicSize();
      PainterState previousState = painterNode.sizeState;
      ModelEqualityDelegate delegate = this.modelEqualityDelegate;
      ImageLoader loader = this.imageLoader;
      ImageRequest request = this.request;
      RequestState state = new RequestState(loader, request, delegate);
      ContentPainter painter = painterNode.painter;
      ContentScale scale = painter.contentScale = this.contentScale;
      painter.previewHandler = this.previewHandler;
      painter.setState(state);
      boolean sameSize = PackedSizes.same(previousSize, painter.intrinsicSize());
      painterNode.alignment = UiConstants.alignCenter;
      ImageModel model = request.model;
      painterNode.sizeState = model instanceof PainterState ? (PainterState)model : null;
      painterNode.contentScale = scale;
      painterNode.alpha = 1.0F;
      painterNode.clipToBounds = true;
      String current = painterNode.contentDescription;
      String description = this.contentDescription;
      // Semantics are invalidated only when the description actually changes, including a change
      // to or from null.
      if (!Intrinsics.areEqual(current, description)) {
         painterNode.contentDescription = description;
         SemanticsNodes.invalidateSemantics(painterNode);
      }

      boolean sameState = Intrinsics.areEqual(previousState, painterNode.sizeState);
      if (!sameSize || !sameState) {
         LayoutNodes.invalidateMeasurement(painterNode);
      }

      // The node is refreshed on every update, whatever changed.
      Buttons.refresh(painterNode);
   }

   @Override
   public final int hashCode() {
      // Fields are chained by multiplying by 31 in the same order equals checks them. 961 is 31
      // squared, so two steps are applied at once.
      int hash = this.request.hashCode() * 31;
      int hash1 = (this.imageLoader.hashCode() + hash) * 31;
      int hash2 = (this.modelEqualityDelegate.hashCode() + hash1) * 31;
      int hash3 = ((ContentPainter.defaultTransform.hashCode() + hash2) * 961 + 1) * 31;
      // 1065353216 is the bit pattern of the 1.0F alpha, 1231 the hash of true.
      int hash4 = (((this.contentScale.hashCode() + (0 * 31 + 0 + hash3) * 31) * 31 + 1065353216) * 961 + 1231) * 31;
      PreviewHandler previewHandler = this.previewHandler;
      int hash5 = (hash4 + (previewHandler == null ? 0 : previewHandler.hashCode())) * 31;
      String contentDescription = this.contentDescription;
      return hash5 + (contentDescription != null ? contentDescription.hashCode() : 0);
   }

   @Override
   public final String toString() {
      BoxAlignment alignment = UiConstants.alignCenter;
      return "ContentPainterElement(request=" + this.request + ", imageLoader=" + this.imageLoader + ", modelEqualityDelegate=" + this.modelEqualityDelegate
              + ", transform=" + ContentPainter.defaultTransform + ", onState=null, filterQuality=Low, alignment=" + alignment + ", contentScale=" + this.contentScale
              + ", alpha=1.0, colorFilter=null, clipToBounds=true, previewHandler=" + this.previewHandler + ", contentDescription=" + this.contentDescription
              + ")";
   }
}
