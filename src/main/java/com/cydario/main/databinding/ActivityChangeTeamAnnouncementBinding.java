/*
 * Abstract data binding that exposes the announcement EditText and the TeamManagerViewModel. Its
 * constructor fixes the base observer slots at 8, one for each LiveData the subclass watches under
 * ids 0 to 7.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public abstract class ActivityChangeTeamAnnouncementBinding extends ViewDataBinding {
    
    public TeamManagerViewModel viewModel;
    public final EditText announcementInput;

    public ActivityChangeTeamAnnouncementBinding(Object _bindingComponent, View _root, 
            EditText announcementInput) {
        super(_bindingComponent, _root, 8);
        
    this.announcementInput = announcementInput;
    }

    public abstract void setViewModel(TeamManagerViewModel viewModel);

}
