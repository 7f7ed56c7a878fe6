/*
 * Holds one immutable snapshot of a profile screen: the loaded profile, a paged list with its
 * previews and title, loading, saving and count flags, and error and toast texts. A snapshot is
 * built with the constructor or with copy. copy takes each field from its arguments unless a mask
 * bit says to keep that field from an existing snapshot. equals, hashCode and toString all cover
 * the same thirteen fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import top.syvira.forum.data.model.ThreadCard;
import top.syvira.forum.data.model.ThreadPreview;
import top.syvira.forum.data.model.UserProfile;

public final class ProfileUiState {
   public final UserProfile profile;
   public final boolean loading;
   public final String error;
   public final List<ThreadCard> list;
   public final Map<Long, ThreadPreview> previews;
   public final boolean listLoading;
   public final String listTitle;
   public final int page;
   public final boolean hasMore;
   public final String toast;
   public final boolean saving;
   public final Map liveCounts;
   public final boolean countsLoading;

   public ProfileUiState(UserProfile profile, boolean loading, String error, List list, Map previews, boolean listLoading, String listTitle, int page, boolean hasMore, String toast, boolean saving, Map liveCounts, boolean countsLoading) {
      this.profile = profile;
      this.loading = loading;
      this.error = error;
      this.list = list;
      this.previews = previews;
      this.listLoading = listLoading;
      this.listTitle = listTitle;
      this.page = page;
      this.hasMore = hasMore;
      this.toast = toast;
      this.saving = saving;
      this.liveCounts = liveCounts;
      this.countsLoading = countsLoading;
   }

   // Each set bit of mask keeps the matching field of state instead of the given value.
   public static ProfileUiState copy(ProfileUiState state, UserProfile profile, boolean loading, String error, List list, Map previews, boolean listLoading, String listTitle, int page, boolean hasMore, String toast, boolean saving, Map liveCounts, boolean countsLoading, int mask) {
      // Bit values follow field order: 1 profile, 2 loading, 4 error, 8 list, 16 previews, 32
      // listLoading, 64 listTitle, 128 page, 256 hasMore, 512 toast, 1024 saving, 2048 liveCounts,
      // 4096 countsLoading. For example, mask 8191 returns state's values unchanged, and mask 7679
      // (8191 minus 512) replaces only toast with the given argument.
      if ((mask & 1) != 0) {
         profile = state.profile;
      }

      if ((mask & 2) != 0) {
         loading = state.loading;
      }

      if ((mask & 4) != 0) {
         error = state.error;
      }

      if ((mask & 8) != 0) {
         list = state.list;
      }

      if ((mask & 16) != 0) {
         previews = state.previews;
      }

      if ((mask & 32) != 0) {
         listLoading = state.listLoading;
      }

      if ((mask & 64) != 0) {
         listTitle = state.listTitle;
      }

      if ((mask & 128) != 0) {
         page = state.page;
      }

      if ((mask & 256) != 0) {
         hasMore = state.hasMore;
      }

      if ((mask & 512) != 0) {
         toast = state.toast;
      }

      if ((mask & 1024) != 0) {
         saving = state.saving;
      }

      if ((mask & 2048) != 0) {
         liveCounts = state.liveCounts;
      }

      if ((mask & 4096) != 0) {
         countsLoading = state.countsLoading;
      }

      // state must be non-null: this throws NullPointerException even when mask is 0 and no field
      // was read from it.
      state.getClass();
      return new ProfileUiState(profile, loading, error, list, previews, listLoading, listTitle, page, hasMore, toast, saving, liveCounts, countsLoading);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileUiState)) {
         return false;
      } else {
         ProfileUiState state = (ProfileUiState)other;
         // list, previews, listTitle and liveCounts call their own equals, so on this state these
         // four must be non-null or a NullPointerException is thrown; profile, error and toast go
         // through Intrinsics.areEqual instead.
         if (Intrinsics.areEqual(this.profile, state.profile) && this.loading == state.loading && Intrinsics.areEqual(this.error, state.error) && this.list.equals(state.list) && this.previews.equals(state.previews) && this.listLoading == state.listLoading && this.listTitle.equals(state.listTitle) && this.page == state.page && this.hasMore == state.hasMore && Intrinsics.areEqual(this.toast, state.toast) && this.saving == state.saving && this.liveCounts.equals(state.liveCounts) && this.countsLoading == state.countsLoading) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      UserProfile profile = this.profile;
      // Folds the same thirteen fields that equals compares, in declaration order, with multiplier
      // 31. A null profile, error or toast adds 0 rather than throwing.
      int result = HashSteps.addBoolean((profile == null ? 0 : profile.hashCode()) * 31, 31, this.loading);
      String error = this.error;
      result = (result + (error == null ? 0 : error.hashCode())) * 31;
      result = HashSteps.addList(this.list, result, 31);
      result = HashSteps.addString(HashSteps.addBoolean((this.previews.hashCode() + result) * 31, 31, this.listLoading), 31, this.listTitle);
      result = HashSteps.addBoolean(HashSteps.addInt(this.page, result, 31), 31, this.hasMore);
      String toast = this.toast;
      result = HashSteps.addBoolean((result + (toast != null ? toast.hashCode() : 0)) * 31, 31, this.saving);
      result = (this.liveCounts.hashCode() + result) * 31;
      return Boolean.hashCode(this.countsLoading) + result;
   }

   @Override
   public String toString() {
      // Produces text such as ProfileUiState(profile=null, loading=true, ...,
      // countsLoading=false), with fields in declaration order.
      StringBuilder builder = new StringBuilder("ProfileUiState(profile=");
      builder.append(this.profile);
      builder.append(", loading=");
      builder.append(this.loading);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", list=");
      builder.append(this.list);
      builder.append(", previews=");
      builder.append(this.previews);
      builder.append(", listLoading=");
      builder.append(this.listLoading);
      builder.append(", listTitle=");
      builder.append(this.listTitle);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", hasMore=");
      builder.append(this.hasMore);
      builder.append(", toast=");
      builder.append(this.toast);
      builder.append(", saving=");
      builder.append(this.saving);
      builder.append(", liveCounts=");
      builder.append(this.liveCounts);
      builder.append(", countsLoading=");
      builder.append(this.countsLoading);
      builder.append(')');
      return builder.toString();
   }
}
