/*
 * Pushes a user's edit in a bound view back into a view model's MutableLiveData, the inverse half
 * of two-way data binding, for many screens from one class. Each instance pairs a binding object
 * with a callback id. onChange switches on that id, casts the stored object to the matching
 * binding class, and reads either the text of an input view or the checked state of a checkable
 * view. It writes that value into the view model's LiveData only when both the view model and the
 * LiveData are non-null. Ids 0 to 15 have their own cases, and a default branch takes every other
 * id, so the id and the object given to the constructor must agree.
 */
package app.ui.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.databinding.ActivityAddGroupFriendBindingImpl;
import com.cydario.main.databinding.ActivityChangeTeamAnnouncementBinding;
import com.cydario.main.databinding.ActivityChangeTeamAnnouncementBindingImpl;
import com.cydario.main.databinding.ActivityCreateTeamLayoutBindingImpl;
import com.cydario.main.databinding.ActivityFileHelperLayoutBindingImpl;
import com.cydario.main.databinding.ActivityReportLayoutBindingImpl;
import com.cydario.main.databinding.ActivitySelectFriendLayoutBinding;
import com.cydario.main.databinding.ActivitySelectFriendLayoutBindingImpl;
import com.cydario.main.databinding.ActivitySetGroupBindingImpl;
import com.cydario.main.databinding.ActivityTeamMemberInfoBindingImpl;
import com.cydario.main.databinding.MainActivityMannagerAllFriendLayoutBinding;
import com.cydario.main.databinding.MainActivityMannagerAllFriendLayoutBindingImpl;
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBinding;
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBindingImpl;
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel;
import com.cydario.main.ui.viewmodel.FriendsViewModel;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel;
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;
import com.cydario.main.ui.viewmodel.chat.ReportViewModel;
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl;
import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl;
import com.cydario.me.databinding.ActivityGroupHouseCouponLayoutBinding;
import com.cydario.me.databinding.ActivityGroupHouseCouponLayoutBindingImpl;
import com.cydario.me.databinding.ActivityMineWelcomeLayoutBindingImpl;
import com.cydario.me.databinding.ActivitySettingPwdBinding;
import com.cydario.me.databinding.ActivitySettingPwdBindingImpl;
import com.cydario.me.databinding.ActivityVipCouponLayoutBinding;
import com.cydario.me.databinding.ActivityVipCouponLayoutBindingImpl;
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;
import com.cydario.me.ui.viewmodule.FeedBackViewModel;
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;
import com.cydario.me.ui.viewmodule.SettingPwdViewModel;
import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * Instances never change after construction. Because one class serves many layouts, type safety
 * rests on pairing each id with the right binding rather than on the declared field type.
 */
public final class BindingChangeListener implements androidx.databinding.InverseBindingListener {
    /**
     * Chooses the branch in onChange. Values 0 to 15 have dedicated cases, and any other value,
     * negative ones included, falls to the default branch for the group assistant switch.
     */
    public final int mCallbackId;
    /**
     * Held as Object because it may be any of the seventeen binding classes. Each branch casts it,
     * so a binding of the wrong class for mCallbackId throws ClassCastException at the first
     * change, not here.
     */
    public final java.lang.Object mSelf;
    /**
     * Does no validation, so a mismatched self and id show up only when onChange runs. The
     * argument order is the binding first and the id second.
     */
    public BindingChangeListener(java.lang.Object self, int id) {
        this.mCallbackId = id;
        this.mSelf = self;
    }
    /**
     * Called when a bound attribute of the view changes. It writes through
     * MutableLiveData.setValue, which must run on the main thread, so this callback must be
     * invoked there as well.
     */
    @Override
    public final void onChange() {
        // mCallbackId selects the binding class that mSelf belongs to
        switch (mCallbackId) {
            // Text branch for the add-group-friend screen. If tvName shows "Family", getTextString
            // yields "Family" and updateGroupName stores it in the group name LiveData. Unlike the
            // other branches, it hands the write to a helper.
            case 0: {
                // Inverse of com.cydario.main.ui.viewmodel.GroupFriendViewModel.groupName
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivityAddGroupFriendBindingImpl)mSelf).tvName);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GroupFriendViewModel viewModel = ((ActivityAddGroupFriendBindingImpl)mSelf).viewModel;

                // With no view model bound, the edit is dropped rather than queued, and this
                // listener keeps no copy of it.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The cast only widens String to CharSequence for the helper's parameter, and
                    // a null text passes through as null.
                    updateGroupName(viewModel, ((java.lang.CharSequence) (textString)));
                }
                break;
            }
            // The text branches (1, 4, 5, 6, 8, 9, 10, 11 and 14) share this shape: the input's
            // current text becomes a String and goes into a CharSequence LiveData. The cast
            // targets the concrete Impl class even where the variable has the interface type.
            case 1: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.teamAnnouncement
                ActivityChangeTeamAnnouncementBinding binding = (ActivityChangeTeamAnnouncementBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.announcementInput);
                TeamManagerViewModel viewModel = binding.viewModel;
                // Two guards: a missing view model, or a getter that returns a null LiveData,
                // makes the change a no-op, and no error is raised.
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelTeamAnnouncement = viewModel.getTeamAnnouncement();
                    if (viewModelTeamAnnouncement != null) {
                        viewModelTeamAnnouncement.setValue(textString);
                    }
                }
                break;
            }
            // The boolean branches (2, 3, 7, 12, 13, 15 and default) read isChecked from a
            // checkable view. For example, unchecking mboundView4 stores false in isAnonymousChat.
            case 2: {
                // Inverse of com.cydario.main.ui.viewmodel.team.CreateTeamViewModel.isAnonymousChat
                ActivityCreateTeamLayoutBindingImpl binding = (ActivityCreateTeamLayoutBindingImpl) mSelf;
                boolean checked = binding.mboundView4.isChecked();
                CreateTeamViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsAnonymousChat = viewModel.isAnonymousChat();
                    if (viewModelIsAnonymousChat != null) {
                        // The primitive boolean is autoboxed for setValue, so this path stores
                        // only true or false, never null.
                        viewModelIsAnonymousChat.setValue(checked);
                    }
                }
                break;
            }
            case 3: {
                // Inverse of com.cydario.main.ui.viewmodel.BaseChatSetViewModel.isChatTop
                ActivityFileHelperLayoutBindingImpl binding = (ActivityFileHelperLayoutBindingImpl) mSelf;
                // Example: turning switchChatTop on stores true in isChatTop, and turning it off
                // stores false.
                boolean checked = binding.switchChatTop.isChecked();
                BaseChatSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsChatTop = viewModel.isChatTop();
                    if (viewModelIsChatTop != null) {
                        viewModelIsChatTop.setValue(checked);
                    }
                }
                break;
            }
            case 4: {
                // Inverse of com.cydario.main.ui.viewmodel.chat.ReportViewModel.reportContent
                ActivityReportLayoutBindingImpl binding = (ActivityReportLayoutBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.contentEditText);
                ReportViewModel viewModel = binding.model;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelReportContent = viewModel.getReportContent();
                    if (viewModelReportContent != null) {
                        viewModelReportContent.setValue(textString);
                    }
                }
                break;
            }
            case 5: {
                // Inverse of com.cydario.main.ui.viewmodel.FriendsViewModel.words
                ActivitySelectFriendLayoutBinding binding = (ActivitySelectFriendLayoutBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.etSearch);
                // Reaches the view model through the binding's getViewModel() accessor, while the
                // neighbouring branches read a field directly.
                FriendsViewModel viewModel = binding.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelWords = viewModel.getWords();
                    if (viewModelWords != null) {
                        viewModelWords.setValue(textString);
                    }
                }
                break;
            }
            case 6: {
                // Inverse of com.cydario.main.ui.viewmodel.GroupFriendViewModel.mark
                ActivitySetGroupBindingImpl binding = (ActivitySetGroupBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.nameEdit);
                GroupFriendViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelMark = viewModel.getMark();
                    if (viewModelMark != null) {
                        viewModelMark.setValue(textString);
                    }
                }
                break;
            }
            case 7: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.isManager
                ActivityTeamMemberInfoBindingImpl binding = (ActivityTeamMemberInfoBindingImpl) mSelf;
                boolean checked = binding.mboundView7.isChecked();
                TeamMemberViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsManager = viewModel.isManager();
                    if (viewModelIsManager != null) {
                        viewModelIsManager.setValue(checked);
                    }
                }
                break;
            }
            case 8: {
                // Inverse of com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.words
                MainActivityMannagerAllFriendLayoutBinding binding = (MainActivityMannagerAllFriendLayoutBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.searchEditText);
                ManagerRecentViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelWords = viewModel.getWords();
                    if (viewModelWords != null) {
                        viewModelWords.setValue(textString);
                    }
                }
                break;
            }
            case 9: {
                // Inverse of com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel.count
                MainActivitySendBlessingBagLayoutBinding binding = (MainActivitySendBlessingBagLayoutBindingImpl) mSelf;
                // The count is taken as raw text from etPassword and is not parsed here. Input
                // "12" is stored as the String "12", and an empty field as "".
                String textString = TextViewBindingAdapter.getTextString(binding.etPassword);
                BlessingBagViewModel viewModel = binding.mBlessingBagViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelCount = viewModel.getCount();
                    if (viewModelCount != null) {
                        viewModelCount.setValue(textString);
                    }
                }
                break;
            }
            case 10: {
                // Inverse of com.cydario.me.ui.viewmodule.AccountManagerViewModel.codeOld
                ActivityBindVerifOldBindingImpl binding = (ActivityBindVerifOldBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.codeOldInput);
                AccountManagerViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelCodeOld = viewModel.getCodeOld();
                    if (viewModelCodeOld != null) {
                        viewModelCodeOld.setValue(textString);
                    }
                }
                break;
            }
            case 11: {
                // Inverse of com.cydario.me.ui.viewmodule.FeedBackViewModel.reportContent
                ActivityFeedBackLayoutBindingImpl binding = (ActivityFeedBackLayoutBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.etReport);
                FeedBackViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelReportContent = viewModel.getReportContent();
                    if (viewModelReportContent != null) {
                        viewModelReportContent.setValue(textString);
                    }
                }
                break;
            }
            case 12: {
                // Inverse of com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel.isAgreement
                ActivityGroupHouseCouponLayoutBinding binding = (ActivityGroupHouseCouponLayoutBindingImpl) mSelf;
                // The agreement checkbox state is copied as is, with no condition beyond the two
                // null guards.
                boolean checked = binding.agreementCheckBox.isChecked();
                GroupHousekeepeViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsAgreement = viewModel.isAgreement();
                    if (viewModelIsAgreement != null) {
                        viewModelIsAgreement.setValue(checked);
                    }
                }
                break;
            }
            case 13: {
                // Inverse of com.cydario.me.ui.viewmodule.PrivacySetViewModel.isOpenWelcome
                ActivityMineWelcomeLayoutBindingImpl binding = (ActivityMineWelcomeLayoutBindingImpl) mSelf;
                boolean checked = binding.mboundView1.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsOpenWelcome = viewModel.isOpenWelcome();
                    if (viewModelIsOpenWelcome != null) {
                        viewModelIsOpenWelcome.setValue(checked);
                    }
                }
                break;
            }
            case 14: {
                // Inverse of com.cydario.me.ui.viewmodule.SettingPwdViewModel.pwdNew
                ActivitySettingPwdBinding binding = (ActivitySettingPwdBindingImpl) mSelf;
                String textString = TextViewBindingAdapter.getTextString(binding.etNewPwd);
                SettingPwdViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelPwdNew = viewModel.getPwdNew();
                    if (viewModelPwdNew != null) {
                        // The new password text is stored exactly as typed, with no trimming or
                        // checking in this listener.
                        viewModelPwdNew.setValue(textString);
                    }
                }
                break;
            }
            case 15: {
                // Inverse of com.cydario.me.ui.viewmodule.VipViewModel.isAgreement
                ActivityVipCouponLayoutBinding binding = (ActivityVipCouponLayoutBindingImpl) mSelf;
                boolean checked = binding.agreeCheckBox.isChecked();
                VipViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsAgreement = viewModel.isAgreement();
                    if (viewModelIsAgreement != null) {
                        viewModelIsAgreement.setValue(checked);
                    }
                }
                break;
            }
            // Catches every id outside 0 to 15, not just one value. A new id added without its own
            // case lands here, and its binding is cast to
            // MeActivityGroupAssistantSetLayoutBindingImpl.
            default: {
                // Inverse of com.cydario.me.ui.viewmodule.NotificationSetViewModel.isGroupAssistant
                MeActivityGroupAssistantSetLayoutBindingImpl binding = (MeActivityGroupAssistantSetLayoutBindingImpl) mSelf;
                boolean checked = binding.groupAssistantSwitch.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsGroupAssistant = viewModel.isGroupAssistant();
                    if (viewModelIsGroupAssistant != null) {
                        viewModelIsGroupAssistant.setValue(checked);
                    }
                }
                break;
            }
        }
    }
    /**
     * Helper for case 0 only. It has no null check on viewModel, so the caller must pass a
     * non-null one. A null group name LiveData makes it a no-op.
     */
    private void updateGroupName(GroupFriendViewModel viewModel, java.lang.CharSequence groupName) {

        // viewModel.getGroupName()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGroupName = viewModel.getGroupName();
        // viewModel.getGroupName() != null
        boolean viewModelGroupNameJavaLangObjectNull = false;


        viewModelGroupNameJavaLangObjectNull = (viewModelGroupName) != (null);
        if (viewModelGroupNameJavaLangObjectNull) {




            // Example: groupName "Work" sets the LiveData to "Work". LiveData.setValue does not
            // compare with the old value, so observers are notified even when the text is
            // unchanged.
            viewModelGroupName.setValue(((java.lang.CharSequence) (groupName)));
        }
    }
}
