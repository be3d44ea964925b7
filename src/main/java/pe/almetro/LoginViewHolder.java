/*
 * Holds a single LogoutManager reference in its viewModel field.
 */
package pe.almetro;

public final class LoginViewHolder {

	public final LogoutManager viewModel;

	public LoginViewHolder(LogoutManager logoutViewModel) {
		this.viewModel = logoutViewModel;
	}

}
