/*
 * Reloads user and organization data for the login activity. It marks userInfo and organization as
 * not loaded, then sends a user-info request and an organization request under the activity's
 * active session id, with loadEnabledFacs(1) in between.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.fennonix.OrgApiModels;
import pe.zalreren.UserInfoService;

public final class ClearSessionRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public ClearSessionRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        Boolean notLoaded = Boolean.FALSE;
        // Set to false before the request goes out, so this state reads not loaded until something
        // sets it again.
        loginActivity.userLoadState.put("userInfo", notLoaded);
        new UserInfoService.UserInfoRequest().withSession(loginActivity.getContextProvider().activeId).execute();
        loginActivity.loadEnabledFacs(1);
        loginActivity.userLoadState.put("organization", notLoaded);
        new OrgApiModels.OrganizationRequest().withSession(loginActivity.getContextProvider().activeId).execute();
    }
}
