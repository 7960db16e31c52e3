/*
 * Copies a user edit from one of nine data-binding layouts back into the bound view model. The
 * binding is kept as a plain Object. Each onChange branch casts it to the concrete binding class
 * picked by caseIndex, reads the edited view, and writes to one MutableLiveData on that binding's
 * view model. Text fields go into MutableLiveData<CharSequence>. In cases 0 and 3, a compound
 * button's checked state goes into a MutableLiveData<Boolean>. A null view model or a null
 * LiveData makes the branch write nothing.
 */
package app.ui.listener;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.databinding.ActivityEditTeamInfoBindingImpl;
import com.cydario.main.databinding.ActivitySearchFriendBindingImpl;
import com.cydario.main.databinding.ActivitySelectGroupBindingImpl;
import com.cydario.main.databinding.ActivityTeamMemberInfoBindingImpl;
import com.cydario.main.databinding.ActivityTeamTornAnnouncementBindingImpl;
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBindingImpl;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;
import com.cydario.main.ui.viewmodel.team.TeamTornViewModel;
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl;
import com.cydario.me.databinding.ActivityEditUserInfoBindingImpl;
import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;
import com.cydario.me.ui.viewmodule.FeedBackViewModel;

public final class MultiFieldInverseBindingListener implements androidx.databinding.InverseBindingListener {
    /**
     * Stored as Object, so every branch casts it. The concrete class must match caseIndex, or the
     * first cast throws ClassCastException.
     */
    public final Object binding;
    /**
     * Values 0 to 7 pick a specific layout; any other value falls through to the feedback-form
     * branch.
     */
    public final int caseIndex;
    /**
     * Any ViewDataBinding type is accepted here; whether it matches caseIndex is checked only when
     * onChange casts.
     */
    public MultiFieldInverseBindingListener(ViewDataBinding binding,int caseIndex) {
        this.caseIndex=caseIndex;
        this.binding=binding;
    }


    /**
     * Data binding calls this when a bound view's value changes; each call runs exactly one
     * branch.
     */
    @Override
    public final void onChange() {

        // The cases appear out of numeric order; that order has no effect, only the caseIndex
        // value matters.
        switch (caseIndex) {
            // Case 7: ActivityEditUserInfoBindingImpl, copying the text of etInput into
            // UserInfoViewModel.getEditKeyWord().
            case 7:{

                // Inverse of viewModel.editKeyWord

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getEditKeyWord()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetEditKeyWord = null;
                // viewModel.getEditKeyWord() != null
                boolean viewModelGetEditKeyWordJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivityEditUserInfoBindingImpl)binding).etInput);
                // The text is read before this lookup, so a null view model still reads etInput
                // but writes nothing.
                com.cydario.me.ui.viewmodule.UserInfoViewModel viewModel = ((ActivityEditUserInfoBindingImpl)binding).mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetEditKeyWord = viewModel.getEditKeyWord();

                    viewModelGetEditKeyWordJavaLangObjectNull = (viewModelGetEditKeyWord) != (null);
                    if (viewModelGetEditKeyWordJavaLangObjectNull) {


                        // The String is stored as CharSequence, the type the LiveData holds;
                        // setValue must run on the main thread.
                        viewModelGetEditKeyWord.setValue(((java.lang.CharSequence) (textString)));
                    }
                }

            }
            break;
            // Case 1: ActivitySearchFriendBindingImpl, copying the searchEditText text into
            // AddFriendViewModel.getWords().
            case 1:{

                // Inverse of viewModel.words
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getWords()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelWords = null;
                // viewModel.getWords() != null
                boolean viewModelWordsJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivitySearchFriendBindingImpl)binding).searchEditText);

                // This binding exposes its view model as the field model, not as mViewModel like
                // cases 7, 4, 2, 6, 0 and 3.
                com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel = ((ActivitySearchFriendBindingImpl)binding).model;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelWords = viewModel.getWords();

                    viewModelWordsJavaLangObjectNull = (viewModelWords) != (null);
                    if (viewModelWordsJavaLangObjectNull) {


                        // setValue notifies the observers of getWords(), so anything watching the
                        // search text sees each edit.
                        viewModelWords.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
            break;
            // Case 5: MainActivitySendBlessingBagLayoutBindingImpl, copying the etPasswordValue
            // text into BlessingBagViewModel.getContent(), read through the mBlessingBagViewModel
            // field.
            case 5:{

                // Inverse of viewModel.content
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getContent()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetContent = null;
                // viewModel.getContent() != null
                boolean viewModelGetContentJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((MainActivitySendBlessingBagLayoutBindingImpl)binding).etPasswordValue);


                BlessingBagViewModel viewModel = ((MainActivitySendBlessingBagLayoutBindingImpl)binding).mBlessingBagViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelGetContent = viewModel.getContent();

                    viewModelGetContentJavaLangObjectNull = (viewModelGetContent) != (null);
                    if (viewModelGetContentJavaLangObjectNull) {


                        // Observers of getContent() receive the etPasswordValue text after each
                        // edit.
                        viewModelGetContent.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
            break;
            // Case 4: ActivityTeamTornAnnouncementBindingImpl, copying the contentEditText text
            // into TeamTornViewModel.getTeamTornContent().
            case 4:{

                // Inverse of viewModel.teamTornContent
                TeamTornViewModel viewModel = ((ActivityTeamTornAnnouncementBindingImpl)binding).mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getTeamTornContent()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetTeamTornContent = null;
                // viewModel.getTeamTornContent() != null
                boolean viewModelGetTeamTornContentJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivityTeamTornAnnouncementBindingImpl)binding).contentEditText);


                // A null view model or a null LiveData skips the write; the edit then stays only
                // in contentEditText.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetTeamTornContent = viewModel.getTeamTornContent();

                    viewModelGetTeamTornContentJavaLangObjectNull = (viewModelGetTeamTornContent) != (null);
                    if (viewModelGetTeamTornContentJavaLangObjectNull) {


                        viewModelGetTeamTornContent.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
        break;
            // Case 2: ActivitySelectGroupBindingImpl, copying the tagsEditText text into
            // GroupFriendViewModel.getGroupName().
            case 2:{

                // Inverse of viewModel.groupName
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getGroupName()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetGroupName = null;
                // viewModel.getGroupName() != null
                boolean viewModelGetGroupNameJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivitySelectGroupBindingImpl)binding).tagsEditText);

                GroupFriendViewModel viewModel = ((ActivitySelectGroupBindingImpl)binding).mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelGetGroupName = viewModel.getGroupName();

                    viewModelGetGroupNameJavaLangObjectNull = (viewModelGetGroupName) != (null);
                    if (viewModelGetGroupNameJavaLangObjectNull) {


                        viewModelGetGroupName.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
            break;
            // Case 6: ActivityBindVerifOldBindingImpl, copying the accountInput text into
            // AccountManagerViewModel.getAccount().
            case 6:{

                // Inverse of viewModel.account

                AccountManagerViewModel viewModel = ((ActivityBindVerifOldBindingImpl)binding).mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getAccount()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
                // viewModel.getAccount() != null
                boolean viewModelAccountJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivityBindVerifOldBindingImpl)binding).accountInput);


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelAccount = viewModel.getAccount();

                    viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                    if (viewModelAccountJavaLangObjectNull) {


                        // Observers of getAccount() receive the accountInput text once this write
                        // happens.
                        viewModelAccount.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
            break;
            // Case 0: ActivityEditTeamInfoBindingImpl, copying the checked state of mboundView13
            // into EditTeamViewModel.isAnonymousChat(), a Boolean LiveData rather than text.
            case 0:{

                // Inverse of viewModel.anonymousChat
                EditTeamViewModel viewModel = ((ActivityEditTeamInfoBindingImpl)binding).mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isAnonymousChat()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnonymousChat = null;
                // viewModel.isAnonymousChat() != null
                boolean viewModelIsAnonymousChatJavaLangObjectNull = false;
                // new switch state
                boolean checked = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);

                // checked is read after the null test but outside it, so the view is read even
                // when the view model is null.
                checked = ((ActivityEditTeamInfoBindingImpl)binding).mboundView13.isChecked();


                if (viewModelJavaLangObjectNull) {


                    viewModelIsAnonymousChat = viewModel.isAnonymousChat();

                    viewModelIsAnonymousChatJavaLangObjectNull = (viewModelIsAnonymousChat) != (null);
                    if (viewModelIsAnonymousChatJavaLangObjectNull) {


                        // The primitive boolean is autoboxed to Boolean for setValue. Example:
                        // with mboundView13 checked, this stores true in isAnonymousChat.
                        viewModelIsAnonymousChat.setValue(((boolean) (checked)));
                    }
                }
            }
            break;
            // Case 3: ActivityTeamMemberInfoBindingImpl, copying the checked state of mboundView8
            // into TeamMemberViewModel.isBackList().
            case 3:{

                // Inverse of viewModel.backList

                TeamMemberViewModel viewModel = ((ActivityTeamMemberInfoBindingImpl)binding).mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isBackList()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackList = null;
                // viewModel.isBackList() != null
                boolean viewModelIsBackListJavaLangObjectNull = false;
                // new switch state
                boolean checked = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Same ordering as case 0: the switch is read whether or not a view model is
                // bound.
                checked = ((ActivityTeamMemberInfoBindingImpl)binding).mboundView8.isChecked();


                if (viewModelJavaLangObjectNull) {


                    viewModelIsBackList = viewModel.isBackList();

                    viewModelIsBackListJavaLangObjectNull = (viewModelIsBackList) != (null);
                    if (viewModelIsBackListJavaLangObjectNull) {


                        // Example: caseIndex 3 with mboundView8 unchecked stores false in
                        // isBackList.
                        viewModelIsBackList.setValue(((boolean) (checked)));
                    }
                }
            }
            break;
            // Default: caseIndex 8, -1 or any other unmatched value lands here. It casts to
            // ActivityFeedBackLayoutBindingImpl and copies the etPhone text into
            // FeedBackViewModel.getPhoneContent() through the binding's viewModel field. A binding
            // of another class paired with such an index therefore throws here instead of being
            // ignored.
            default:{

                // Inverse of viewModel.phoneContent

                FeedBackViewModel viewModel = ((ActivityFeedBackLayoutBindingImpl)binding).viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPhoneContent()
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhoneContent = null;
                // viewModel.getPhoneContent() != null
                boolean viewModelPhoneContentJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(((ActivityFeedBackLayoutBindingImpl)binding).etPhone);


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelPhoneContent = viewModel.getPhoneContent();

                    viewModelPhoneContentJavaLangObjectNull = (viewModelPhoneContent) != (null);
                    if (viewModelPhoneContentJavaLangObjectNull) {


                        // Example: typing into etPhone sets getPhoneContent() to the field's whole
                        // current text, not just the typed characters.
                        viewModelPhoneContent.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
            }
            break;

        }
    }
}
