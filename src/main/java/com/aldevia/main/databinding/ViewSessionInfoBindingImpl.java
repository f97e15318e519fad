/*
 * Tracks which inputs changed in the bit mask mDirtyFlags and, on each rebind, recomputes only the
 * views those inputs affect. Setters and LiveData observers OR bits into the mask under the
 * instance lock, and executeBindings takes and clears it, derives visibilities from the Boolean
 * inputs and the collapsed state, and writes them to the views. The constructor creates click
 * listeners once, and each one routes through _internalCallbackOnClick by source id to a
 * SessionManager method. The low bits stand for inputs: 0x1 video value, 0x2 session value, 0x4
 * collapsed, 0x8 manager, 0x10 owner, 0x20 video model, 0x40 shared, 0x80 clip mode, 0x100
 * participants, 0x200 full rebind.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.SessionManager;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.databinding.BindingProps;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;

public class ViewSessionInfoBindingImpl extends ViewSessionInfoBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only the views in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 20 of the bindings array, for views that have an id but are
        // never written during binding. Slots 0 to 11 hold the views the constructor clears of
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 12);
        sViewsWithIds.put(R.id.barrier2, 13);
        sViewsWithIds.put(R.id.tv_info_courtinfo, 14);
        sViewsWithIds.put(R.id.tv_info_short_info, 15);
        sViewsWithIds.put(R.id.tv_info_stats, 16);
        sViewsWithIds.put(R.id.tv_session_description, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.divider_2, 19);
        sViewsWithIds.put(R.id.v_session_users, 20);
    }

    // variables
    private long mDirtyFlags = -1L;
    /**
     * There is one listener per clickable view, and each carries the source id that
     * _internalCallbackOnClick switches on: 1 tvInfoSessionname, 2 ivArrowCollapse, 3
     * ivThreeDotsMenu, 4 appCompatImageView6 and 5 tvViewFullActivity.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;

    public ViewSessionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 21 views from the inflated tree into slots 0 to 20 and hands the array to the
        // private constructor, which casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ViewSessionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable slots: 0 for the video LiveData, 1 for the session and 2 for
        // the collapsed LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[20]
        );
        // Clears the tags of the bound views and stores this binding as the tag of the root view.
        this.appCompatImageView6.setTag(null);
        this.group.setTag(null);
        this.ivArrowCollapse.setTag(null);
        this.ivThreeDotsMenu.setTag(null);
        this.participants.setTag(null);
        this.rvPlayersList.setTag(null);
        this.scrollContainer.setTag(null);
        this.tvClipType.setTag(null);
        this.tvInfoOwner.setTag(null);
        this.tvInfoOwnerFull.setTag(null);
        this.tvInfoSessionname.setTag(null);
        this.tvViewFullActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.aldevia.main.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        // Marks a full rebind, so the first executeBindings sets the listeners, the divider and
        // every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it. Bit 0x200 alone selects every
            // view-writing block in executeBindings, because each of those block masks includes
            // 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed, including the initial -1 that exists
            // before the first invalidateAll. There are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id to the typed setter. An unknown id returns false and leaves
        // all state alone, while a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (31 == variableId) {
            setManager((SessionManager) variable);
        } else if (21 == variableId) {
            setIsOwner((Boolean) variable);
        } else if (52 == variableId) {
            setVideo((VideoPlayerUIViewModel) variable);
        } else if (25 == variableId) {
            setIsShared((Boolean) variable);
        } else if (14 == variableId) {
            setIsClipMode((Boolean) variable);
        } else if (43 == variableId) {
            setSession((LiveData<Session>) variable);
        } else if (22 == variableId) {
            setIsParticipantsVisible((Boolean) variable);
        } else if (16 == variableId) {
            setIsCollapsed((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManager(@Nullable SessionManager Manager) {
        // Bit 0x8 appears in none of the block masks in executeBindings, because the manager is
        // read only when a click happens. A new manager therefore schedules a pass that writes no
        // views.
        this.mManager = Manager;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIsOwner(@Nullable Boolean IsOwner) {
        // Bit 0x10 reaches only the owner block. A null value unboxes to false and is treated as
        // not owner.
        this.mIsOwner = IsOwner;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable VideoPlayerUIViewModel Video) {
        // Bit 0x20 reruns the video block, which moves observation in slot 0 to the new model's
        // LiveData. Later value changes there set bit 0x1 without any further setter call.
        this.mVideo = Video;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setIsShared(@Nullable Boolean IsShared) {
        // Bit 0x40 reaches the three-dots menu and the full-activity pair. A null value counts as
        // not shared, so both can still show.
        this.mIsShared = IsShared;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setIsClipMode(@Nullable Boolean IsClipMode) {
        // Bit 0x80 reaches the clip type label and the full-activity pair.
        this.mIsClipMode = IsClipMode;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable LiveData<Session> Session) {
        this.mSession = Session;
    }

    @Override
    public void setIsParticipantsVisible(@Nullable Boolean IsParticipantsVisible) {
        // Bit 0x100 reaches only the participants group.
        this.mIsParticipantsVisible = IsParticipantsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setIsCollapsed(@Nullable LiveData<Boolean> IsCollapsed) {
        // Registers before storing, which moves the observer in slot 2 from the old holder to this
        // one. Value changes in the new holder then set bit 0x4 through onChangeIsCollapsed.
        updateLiveDataRegistration(2, IsCollapsed);
        this.mIsCollapsed = IsCollapsed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed slot reports a change. Returning true asks for a rebind and false
        // ignores the change. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVideoVideo((LiveData<VideoContainer>) object, fieldId);
            case 1:
                return onChangeSession((LiveData<Session>) object, fieldId);
            case 2:
                return onChangeIsCollapsed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideoVideo(LiveData<VideoContainer> VideoVideo, int fieldId) {
        // Only field id 0 counts as a change, and it sets bit 0x1 so the next pass re-reads the
        // video container.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSession(LiveData<Session> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCollapsed(LiveData<Boolean> IsCollapsed, int fieldId) {
        // Sets the same bit 0x4 as setIsCollapsed, because a new value and a new holder need the
        // same recomputation.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. Changes that arrive while the views are being
        // written then mark a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isOwnerViewGONEViewVISIBLE = 0;
        VideoContainer videoVideoValue = null;
        LiveData<VideoContainer> videoVideo = null;
        boolean videoVideoValueIsNull = false;
        boolean notIsShared = false;
        boolean safeUnboxIsClipMode = false;
        boolean safeUnboxIsParticipantsVisible = false;
        Boolean isCollapsedValue = null;
        int isCollapsedViewGONEViewVISIBLE = 0;
        String videoVideoValueVideoTypeName = null;
        boolean notIsCollapsed = false;
        int participantsVisibility = 0;
        int threeDotsMenuVisibility = 0;
        boolean notIsSharedIsClipMode = false;
        String clipTypeText = null;
        int fullActivityVisibility = 0;
        int clipTypeVisibility = 0;

        // Reads each variable once, so a single pass works from one consistent set of values even
        // if a setter runs meanwhile.
        SessionManager manager = mManager;
        Boolean isOwner = mIsOwner;
        VideoPlayerUIViewModel video = mVideo;
        Boolean isShared = mIsShared;
        Boolean isClipMode = mIsClipMode;
        Boolean isParticipantsVisible = mIsParticipantsVisible;
        LiveData<Boolean> isCollapsed = mIsCollapsed;

        // Bits from 0x400 upward are set only on the local copy and record which branch a
        // condition took, so later steps can tell whether a lazily read value is needed. Example:
        // when isOwner is null, safeUnbox gives false, bit 0x40000 is added and both owner labels
        // become VISIBLE.
        if ((dirtyFlags & 0x210L) != 0) {
            boolean safeUnboxIsOwner = ViewDataBinding.safeUnbox(isOwner);
            if ((dirtyFlags & 0x210L) != 0) {
                if (safeUnboxIsOwner) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // owners don't see the owner labels
            isOwnerViewGONEViewVISIBLE = safeUnboxIsOwner ? View.GONE : View.VISIBLE;
        }
        // Runs on a full rebind, a new video model or a value change in its LiveData. A null model
        // leaves videoVideo null, and that null is what gets registered in slot 0.
        if ((dirtyFlags & 0x221L) != 0) {
            if (video != null) {
                videoVideo = video.getVideo();
            }
            updateLiveDataRegistration(0, videoVideo);

            if (videoVideo != null) {
                videoVideoValue = videoVideo.getValue();
            }

            // A null container records bit 0x800000 and later yields empty clip text. A present
            // container records 0x400000, which gates the getVideoTypeName call.
            videoVideoValueIsNull = videoVideoValue == null;
            if ((dirtyFlags & 0x221L) != 0) {
                if (videoVideoValueIsNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // When not shared, bits 0x2000 and 0x20000 are recorded. They later cause the collapsed
        // value and the clip mode to be read for the menu and full-activity checks.
        if ((dirtyFlags & 0x2c4L) != 0) {
            boolean safeUnboxIsShared = ViewDataBinding.safeUnbox(isShared);
            notIsShared = !safeUnboxIsShared;
            if ((dirtyFlags & 0x244L) != 0) {
                if (notIsShared) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x2c4L) != 0) {
                if (notIsShared) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // Clip mode true records 0x200000000, which later causes notIsCollapsed to be filled for
        // the clip-type check.
        if ((dirtyFlags & 0x284L) != 0) {
            safeUnboxIsClipMode = ViewDataBinding.safeUnbox(isClipMode);
            if ((dirtyFlags & 0x284L) != 0) {
                if (safeUnboxIsClipMode) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Participants enabled records 0x800, one of the two bits that cause notIsCollapsed to be
        // read at the 0x2800 check.
        if ((dirtyFlags & 0x304L) != 0) {
            safeUnboxIsParticipantsVisible = ViewDataBinding.safeUnbox(isParticipantsVisible);
            if ((dirtyFlags & 0x304L) != 0) {
                if (safeUnboxIsParticipantsVisible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // The group follows the collapsed value directly. A null holder or a null value unboxes to
        // false, so the group stays VISIBLE.
        if ((dirtyFlags & 0x204L) != 0) {
            if (isCollapsed != null) {
                isCollapsedValue = isCollapsed.getValue();
            }

            boolean safeUnboxIsCollapsed = ViewDataBinding.safeUnbox(isCollapsedValue);
            if ((dirtyFlags & 0x204L) != 0) {
                if (safeUnboxIsCollapsed) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            isCollapsedViewGONEViewVISIBLE = safeUnboxIsCollapsed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x400000L) != 0 && videoVideoValue != null) {
            videoVideoValueVideoTypeName = videoVideoValue.getVideoTypeName();
        }
        // When not shared, clip mode is needed for notIsSharedIsClipMode even if only the shared
        // flag changed. In that case the 0x284 block did not run, so clip mode is unboxed here.
        if ((dirtyFlags & 0x20000L) != 0) {
            safeUnboxIsClipMode = ViewDataBinding.safeUnbox(isClipMode);
            if ((dirtyFlags & 0x284L) != 0) {
                if (safeUnboxIsClipMode) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Reads the collapsed value only when the menu ternary (0x2000, not shared) or the
        // participants ternary (0x800, participants enabled) will use it. Otherwise notIsCollapsed
        // stays false, and those ternaries never reach it.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (isCollapsed != null) {
                isCollapsedValue = isCollapsed.getValue();
            }

            notIsCollapsed = !ViewDataBinding.safeUnbox(isCollapsedValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // participants are shown only when enabled and the info is expanded
            boolean participantsShown = (safeUnboxIsParticipantsVisible) ? (notIsCollapsed) : (false);
            if ((dirtyFlags & 0x304L) != 0) {
                if (participantsShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            participantsVisibility = participantsShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Example: not shared and expanded gives VISIBLE. Shared gives GONE without consulting
            // the collapsed value.
            boolean threeDotsMenuShown = (notIsShared) ? (notIsCollapsed) : (false);
            if ((dirtyFlags & 0x244L) != 0) {
                if (threeDotsMenuShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            threeDotsMenuVisibility = threeDotsMenuShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2c4L) != 0) {
            // True only when not shared and in clip mode. A true result records 0x80000000 so that
            // notIsCollapsed is filled at the next check.
            notIsSharedIsClipMode = (notIsShared) ? (safeUnboxIsClipMode) : (false);
            if ((dirtyFlags & 0x2c4L) != 0) {
                if (notIsSharedIsClipMode) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // A missing container shows empty text. Otherwise the label shows the type name, which
            // may itself be null.
            clipTypeText = videoVideoValueIsNull ? "" : videoVideoValueVideoTypeName;
        }
        // Fills notIsCollapsed when clip mode is on (0x200000000) or when not shared with clip
        // mode (0x80000000). It uses the holder's current value when a holder exists and otherwise
        // falls back to the value already read.
        if ((dirtyFlags & 0x280000000L) != 0) {
            notIsCollapsed = !ViewDataBinding.safeUnbox(isCollapsed != null ? isCollapsed.getValue() : isCollapsedValue);
        }
        if ((dirtyFlags & 0x2c4L) != 0) {
            // Example: isShared null, isClipMode true and a collapsed value of false give
            // notIsSharedIsClipMode true and notIsCollapsed true, so both full-activity views
            // become VISIBLE.
            boolean fullActivityShown = (notIsSharedIsClipMode) ? (notIsCollapsed) : (false);
            if ((dirtyFlags & 0x2c4L) != 0) {
                if (fullActivityShown) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            fullActivityVisibility = fullActivityShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The clip type label shows only in clip mode while expanded, whatever the shared flag
            // is.
            boolean clipTypeShown = (safeUnboxIsClipMode) ? (notIsCollapsed) : (false);
            if ((dirtyFlags & 0x284L) != 0) {
                if (clipTypeShown) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }

            clipTypeVisibility = clipTypeShown ? View.VISIBLE : View.GONE;
        }

        // Listeners and the players-list divider are applied only on a full rebind, because none
        // of them depends on a variable. The listeners read mManager and mVideo only when clicked.
        if ((dirtyFlags & 0x200L) != 0) {
            this.appCompatImageView6.setOnClickListener(mCallback11);
            this.ivArrowCollapse.setOnClickListener(mCallback9);
            this.ivThreeDotsMenu.setOnClickListener(mCallback10);
            BindingProps.setDivider(this.rvPlayersList, this.rvPlayersList.getResources().getDimension(R.dimen.session_users_divider), this.rvPlayersList.getResources().getDimension(R.dimen.session_users_divider_extra), false, false);
            this.tvInfoSessionname.setOnClickListener(mCallback8);
            this.tvViewFullActivity.setOnClickListener(mCallback12);
        }
        // Each write is gated by the same mask that computed its value, so a view the changed
        // inputs do not affect keeps its current state.
        if ((dirtyFlags & 0x2c4L) != 0) {
            this.appCompatImageView6.setVisibility(fullActivityVisibility);
            this.tvViewFullActivity.setVisibility(fullActivityVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.group.setVisibility(isCollapsedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.ivThreeDotsMenu.setVisibility(threeDotsMenuVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.participants.setVisibility(participantsVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.tvClipType, clipTypeText);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.tvClipType.setVisibility(clipTypeVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.tvInfoOwner.setVisibility(isOwnerViewGONEViewVISIBLE);
            this.tvInfoOwnerFull.setVisibility(isOwnerViewGONEViewVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // video
        com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel video = mVideo;

        // The sourceId comes from the listener built in the constructor. A null manager makes
        // every click do nothing. The manager and the video model are read at click time, so
        // setters called after binding take effect without a rebind.
        switch (sourceId) {
            // Ids 4 and 5 share viewInActivity, and ids 1 and 2 share toggleExpandableInfo, so the
            // image and the text behave alike, as do the title and the arrow.
            case 4: {
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.SessionManager manager1 = mManager;

                managerJavaLangObjectNull = (manager1) != (null);
                if (managerJavaLangObjectNull) {
                    manager1.viewInActivity();
                }
                break;
            }
            case 5: {
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.SessionManager manager1 = mManager;

                managerJavaLangObjectNull = (manager1) != (null);
                if (managerJavaLangObjectNull) {
                    manager1.viewInActivity();
                }
                break;
            }
            case 2: {
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.SessionManager manager1 = mManager;

                managerJavaLangObjectNull = (manager1) != (null);
                if (managerJavaLangObjectNull) {
                    manager1.toggleExpandableInfo();
                }
                break;
            }
            case 1: {
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.SessionManager manager1 = mManager;

                managerJavaLangObjectNull = (manager1) != (null);
                if (managerJavaLangObjectNull) {
                    manager1.toggleExpandableInfo();
                }
                break;
            }
            case 3: {
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // video != null
                boolean videoJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.SessionManager manager1 = mManager;
                // video != null
                videoJavaLangObjectNull = (video) != (null);

                managerJavaLangObjectNull = (manager1) != (null);
                // The menu needs both the manager and the video model. It passes the clicked view
                // and the container's current value, which can be null even when the LiveData
                // exists.
                if ((managerJavaLangObjectNull) && (videoJavaLangObjectNull)) {
                    // video.getVideo() != null
                    boolean videoVideoJavaLangObjectNull = false;
                    // video.getVideo()
                    androidx.lifecycle.LiveData<com.aldevia.main.models.session.video.VideoContainer> videoVideo1 = video.getVideo();

                    videoVideoJavaLangObjectNull = (videoVideo1) != (null);
                    if (videoVideoJavaLangObjectNull) {
                        manager1.showActionsPopup(callbackArg_0, videoVideo1.getValue());
                    }
                }
                break;
            }
        }
    }
}
