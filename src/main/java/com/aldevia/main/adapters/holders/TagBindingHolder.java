/*
 * Gives adapters one TagBinding view over four different generated tag-row bindings, so the same
 * filling code can serve any of them. The constructor checks the binding's runtime type once and
 * stores a matching anonymous adapter, which getBinding hands out. Accessors return the layout's
 * own view for each role, or null when the layout has none, so callers must null-check. Any other
 * binding type makes the constructor throw UnsupportedOperationException.
 */
package com.aldevia.main.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldevia.main.databinding.ItemTaggingLiveBinding;
import com.aldevia.main.databinding.ItemTaggingLiveQuarterBinding;
import com.aldevia.main.databinding.ItemTaggingOnlineBinding;
import com.aldevia.main.databinding.ItemVideoTagBinding;
import com.aldevia.main.providers.LoginTagProvider;
import com.aldevia.main.providers.events.SessionEventTagsProvider;

public class TagBindingHolder<T extends ViewDataBinding, P extends SessionEventTagsProvider> extends BindingHolder<T> {
	/**
	 * Chosen once in the constructor and never replaced.
	 */
	private TagBinding<P> tagBinding;

	/**
	 * Each accessor is generic in V, so the caller's expected type is an unchecked cast: asking
	 * for the wrong subclass fails with ClassCastException where the result is used.
	 */
	public interface TagBinding<T extends SessionEventTagsProvider> {
		<V extends View> V selectorView();
		<V extends ImageView> V ivType();
		<V extends TextView> V tvTime();
		<V extends TextView> V tvName();
		<V extends TextView> V tvTeam();
		<V extends TextView> V tvScore();
		<V extends TextView> V tvScoreOverall();
		<V extends TextView> V tvType();
		<V extends View> V vEdit();
		<V extends View> V vAdd();
		<V extends View> V vDelete();
		void setTag(T tag);
		void setShowIcon(boolean show);
	}

	public TagBindingHolder(T binding) {
		super(binding);
		// Online rows have a type icon plus edit and delete views, but no selector or add view.
		if (binding instanceof ItemTaggingOnlineBinding) {
			this.tagBinding = new TagBinding<P>() {

				@Override
				public <V extends View> V selectorView() {
					return null;
				}

				@Override
				public <V extends ImageView> V ivType() {
					// Generated field names differ per layout, such as tvTagScoreMatch here and
					// tvScoreMatch in video rows; each adapter maps them to the shared roles.
					return (V) ((ItemTaggingOnlineBinding) binding).ivTagType;
				}

				@Override
				public <V extends TextView> V tvTime() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagTime;
				}

				@Override
				public <V extends TextView> V tvName() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagName;
				}

				@Override
				public <V extends TextView> V tvTeam() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagBy;
				}

				@Override
				public <V extends TextView> V tvScore() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagScore;
				}

				@Override
				public <V extends TextView> V tvScoreOverall() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagScoreMatch;
				}

				@Override
				public <V extends TextView> V tvType() {
					return (V) ((ItemTaggingOnlineBinding) binding).tvTagType;
				}

				@Override
				public <V extends View> V vEdit() {
					return (V) ((ItemTaggingOnlineBinding) binding).ivTagEdit;
				}

				@Override
				public <V extends View> V vAdd() {
					return null;
				}

				@Override
				public <V extends View> V vDelete() {
					return (V) ((ItemTaggingOnlineBinding) binding).ivTagDelete;
				}

				@Override
				public void setTag(P tag) {
					// Tags that are not a LoginTagProvider are skipped without error.
					if (tag instanceof LoginTagProvider) {
						((ItemTaggingOnlineBinding) binding).setTag((LoginTagProvider) tag);
					}
				}

				@Override
				public void setShowIcon(boolean show) {
					((ItemTaggingOnlineBinding) binding).setShowIcon(show);
				}
			};
		} else if (binding instanceof ItemVideoTagBinding) {
			// Video rows provide every view; selectorView returns the barrierActions view.
			this.tagBinding = new TagBinding<P>() {

				@Override
				public <V extends View> V selectorView() {
					return (V) ((ItemVideoTagBinding) binding).barrierActions;
				}

				@Override
				public <V extends ImageView> V ivType() {
					return (V) ((ItemVideoTagBinding) binding).ivTagType;
				}

				@Override
				public <V extends TextView> V tvTime() {
					return (V) ((ItemVideoTagBinding) binding).tvTagTime;
				}

				@Override
				public <V extends TextView> V tvName() {
					return (V) ((ItemVideoTagBinding) binding).tvTagName;
				}

				@Override
				public <V extends TextView> V tvTeam() {
					return (V) ((ItemVideoTagBinding) binding).tvTagBy;
				}

				@Override
				public <V extends TextView> V tvScore() {
					return (V) ((ItemVideoTagBinding) binding).tvScore;
				}

				@Override
				public <V extends TextView> V tvScoreOverall() {
					return (V) ((ItemVideoTagBinding) binding).tvScoreMatch;
				}

				@Override
				public <V extends TextView> V tvType() {
					return (V) ((ItemVideoTagBinding) binding).tvTagType;
				}

				@Override
				public <V extends View> V vEdit() {
					return (V) ((ItemVideoTagBinding) binding).vEditEvent;
				}

				@Override
				public <V extends View> V vAdd() {
					return (V) ((ItemVideoTagBinding) binding).vAddEvent;
				}

				@Override
				public <V extends View> V vDelete() {
					return (V) ((ItemVideoTagBinding) binding).vDeleteEvent;
				}

				// The tag is passed on without a cast, so any SessionEventTagsProvider is
				// accepted.
				@Override
				public void setTag(P tag) {
					((ItemVideoTagBinding) binding).setTag(tag);
				}

				@Override
				public void setShowIcon(boolean show) {
					((ItemVideoTagBinding) binding).setShowIcon(show);
				}
			};
		} else if (binding instanceof ItemTaggingLiveBinding) {
			// Live rows have no type icon, no selector and no action views.
			this.tagBinding = new TagBinding<P>(){

				@Override
				public <V extends View> V selectorView() {
					return null;
				}

				@Override
				public <V extends ImageView> V ivType() {
					return null;
				}

				@Override
				public <V extends TextView> V tvTime() {
					return (V) ((ItemTaggingLiveBinding) binding).tvTagTime;
				}

				@Override
				public <V extends TextView> V tvName() {
					return (V) ((ItemTaggingLiveBinding) binding).tvTagName;
				}

				@Override
				public <V extends TextView> V tvTeam() {
					return (V) ((ItemTaggingLiveBinding) binding).tvTagBy;
				}

				@Override
				public <V extends TextView> V tvScore() {
					return (V) ((ItemTaggingLiveBinding) binding).tvTagScore;
				}

				// Returns the same view as tvScore, so both score values write to one TextView.
				@Override
				public <V extends TextView> V tvScoreOverall() {
					return tvScore();
				}

				@Override
				public <V extends TextView> V tvType() {
					return (V) ((ItemTaggingLiveBinding) binding).tvTagType;
				}

				@Override
				public <V extends View> V vEdit() {
					return null;
				}

				@Override
				public <V extends View> V vAdd() {
					return null;
				}

				@Override
				public <V extends View> V vDelete() {
					return null;
				}

				// The tag is cast to LoginTagProvider without a check; any other type throws
				// ClassCastException.
				@Override
				public void setTag(P tag) {
					((ItemTaggingLiveBinding) binding).setTag((LoginTagProvider) tag);
				}

				// The show-icon flag has no effect on live rows.
				@Override
				public void setShowIcon(boolean show) {
					//ignore
				}
			};
		} else if (binding instanceof ItemTaggingLiveQuarterBinding) {
			// Quarter rows expose only the type text; every other accessor returns null.
			this.tagBinding = new TagBinding<P>() {
				@Override
				public <V extends View> V selectorView() {
					return null;
				}

				@Override
				public <V extends ImageView> V ivType() {
					return null;
				}

				@Override
				public <V extends TextView> V tvTime() {
					return null;
				}

				@Override
				public <V extends TextView> V tvName() {
					return null;
				}

				@Override
				public <V extends TextView> V tvTeam() {
					return null;
				}

				@Override
				public <V extends TextView> V tvScore() {
					return null;
				}

				@Override
				public <V extends TextView> V tvScoreOverall() {
					return null;
				}

				@Override
				public <V extends TextView> V tvType() {
					return (V) ((ItemTaggingLiveQuarterBinding) binding).tvTagType;
				}

				@Override
				public <V extends View> V vEdit() {
					return null;
				}

				@Override
				public <V extends View> V vAdd() {
					return null;
				}

				@Override
				public <V extends View> V vDelete() {
					return null;
				}

				// Uses the same unchecked LoginTagProvider cast as live rows.
				@Override
				public void setTag(P tag) {
					((ItemTaggingLiveQuarterBinding) binding).setTag((LoginTagProvider) tag);
				}

				// The show-icon flag is dropped here too.
				@Override
				public void setShowIcon(boolean show) {
				}
			};
		} else
			throw new UnsupportedOperationException("Provided binding class does not implement TagBinding interface!");
	}

	/**
	 * Never null once constructed, since unsupported bindings throw in the constructor.
	 */
	public TagBinding<P> getBinding(){
		return tagBinding;
	}
}
