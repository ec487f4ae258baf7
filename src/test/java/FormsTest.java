/*
 * Runs the login and sign-up forms end to end. Each test starts the app through app.main, finds
 * the form window, sets its private fields by reflection and presses its buttons or keys on the
 * event dispatch thread. It then checks the windows that open, the error dialogs and the
 * account.bin file. The @Before step deletes account.bin so each test starts with no accounts, and
 * the @After step disposes every window so the next lookup finds only fresh ones. Windows and
 * focus change only after the event thread handles them, so results are polled for rather than
 * read at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

// Drives the forms as a user would; Surefire runs it in target/, where account.bin is written.
public class FormsTest {

    /**
     * A relative path, so it resolves against the working directory, the same file the forms read
     * and append to, as signUpAppendsAccount checks.
     */
    private final File accounts = new File("account.bin");

    // A broken job can leave a modal dialog open, which blocks a press on the event thread.
    @Rule
    public Timeout timeout = Timeout.seconds(20);

    @Before
    public void noAccounts() {
        // delete() returns false without throwing when the file is absent, so no existence check
        // is needed.
        accounts.delete();
    }

    @After
    public void closeWindows() throws Exception {
        edt(() -> {
            // Window.getWindows() includes dialogs, so a leftover error dialog is disposed along
            // with the forms.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void startOpensLoginForm() throws Exception {
        app.main(new String[0]);
        app form = waitFor(() -> showing(app.class));
        // A size above 1 by 1 shows the form was sized rather than left at zero.
        assertTrue(form.getWidth() > 1 && form.getHeight() > 1);
    }

    @Test
    public void adminLogsIn() throws Exception {
        app form = loginForm("admin", "admin");
        edt(click(form, "loginBtn"));
        waitFor(() -> showing(frame.class));
        // Not displayable means the login form was disposed, not merely hidden.
        assertFalse(form.isDisplayable());
    }

    @Test
    public void signUpAppendsAccount() throws Exception {
        // Seeds an existing account so the test proves the new one is appended after it rather
        // than written over it.
        Files.writeString(accounts.toPath(), "bob, hunter2" + System.lineSeparator());
        SignUp form = signUpForm("alice", "secret", "secret");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured with autoflush, and restored in finally so a failing click leaves
        // later output unredirected.
        System.setOut(new PrintStream(printed, true));
        try {
            edt(click(form, "signUpBtn"));
        } finally {
            System.setOut(out);
        }
        // Each account is one line: the id, a comma and a space, then the password.
        assertEquals("bob, hunter2" + System.lineSeparator() + "alice, secret" + System.lineSeparator(),
                Files.readString(accounts.toPath()));
        assertTrue(printed.toString().contains("Stored, Next"));
        waitFor(() -> showing(frame.class));
        assertFalse(form.isDisplayable());
    }

    @Test
    public void signedUpAccountLogsIn() throws Exception {
        // A password may hold the ", " that separates it from the id in account.bin.
        edt(click(signUpForm("alice", "one, two", "one, two"), "signUpBtn"));
        // Disposes the sign-up and welcome windows so the next login starts from a fresh form.
        closeWindows();
        edt(click(loginForm("alice", "one, two"), "loginBtn"));
        waitFor(() -> showing(frame.class));
    }

    @Test
    public void loginErrors() throws Exception {
        app form = loginForm("alice", "");
        // An empty password is refused first; with no account.bin a full entry is refused, and so
        // is a stored id paired with a different password.
        assertEquals("Please enter all fields", dialog(click(form, "loginBtn")));
        fill(form, "tfPassword", "secret");
        assertEquals("UserId or Password is incorrect", dialog(click(form, "loginBtn")));
        Files.writeString(accounts.toPath(), "alice, other" + System.lineSeparator());
        assertEquals("UserId or Password is incorrect", dialog(click(form, "loginBtn")));
        // None of the failed attempts may open the welcome frame.
        assertNull(showing(frame.class));
        assertTrue(form.isShowing());
    }

    @Test
    public void signUpErrors() throws Exception {
        SignUp form = signUpForm("alice", "secret", "");
        assertEquals("Please enter all fields", dialog(click(form, "signUpBtn")));
        fill(form, "tfPassword1", "secreT");
        // Passwords differing only in case count as unequal.
        assertEquals("Passwords are not equal", dialog(click(form, "signUpBtn")));
        String tooShort = "User ID and password must be more than five(5) character";
        fill(form, "tfPassword1", "secret");
        fill(form, "tfUserId", "ali");
        // A three-character id fails, and then a three-character password with a valid id fails
        // with the same message.
        assertEquals(tooShort, dialog(click(form, "signUpBtn")));
        fill(form, "tfUserId", "alice");
        fill(form, "tfPassword", "abc");
        fill(form, "tfPassword1", "abc");
        assertEquals(tooShort, dialog(click(form, "signUpBtn")));
        // No rejected sign-up creates account.bin.
        assertFalse(accounts.exists());
        assertNull(showing(frame.class));
        assertTrue(form.isShowing());
    }

    @Test
    public void loginShowPassword() throws Exception {
        app form = loginForm("admin", "admin");
        // The password can be shown through the checkbox or the view and hide icons; each route
        // must keep the echo char, the checkbox and the icons in step.
        edt(click(form, "chShowPassword"));
        assertPasswordShown(form, true);
        edt(click(form, "chShowPassword"));
        assertPasswordShown(form, false);
        press(field(form, "view"));
        assertPasswordShown(form, true);
        press(field(form, "hide"));
        assertPasswordShown(form, false);
    }

    @Test
    public void signUpShowPassword() throws Exception {
        SignUp form = signUpForm("alice", "secret", "secret");
        edt(click(form, "chShowPassword"));
        // Echo char 0 means the typed text is shown plainly; the one checkbox governs both sign-up
        // fields.
        assertEquals(0, this.<JPasswordField>field(form, "tfPassword").getEchoChar());
        assertEquals(0, this.<JPasswordField>field(form, "tfPassword1").getEchoChar());
        edt(click(form, "chShowPassword"));
        assertEquals('*', this.<JPasswordField>field(form, "tfPassword").getEchoChar());
        assertEquals('*', this.<JPasswordField>field(form, "tfPassword1").getEchoChar());
    }

    @Test
    public void loginOpensSignUp() throws Exception {
        app form = loginForm("", "");
        // signUpBtn1 on the login form opens sign-up, replacing the login window.
        edt(click(form, "signUpBtn1"));
        waitFor(() -> showing(SignUp.class));
        assertFalse(form.isDisplayable());
    }

    @Test
    public void signUpBackToLogin() throws Exception {
        SignUp form = signUpForm("", "", "");
        edt(click(form, "loginBtn1"));
        waitFor(() -> showing(app.class));
        assertFalse(form.isDisplayable());
    }

    @Test
    public void loginEnterKeys() throws Exception {
        app form = loginForm("admin", "admin");
        // Enter in the id field moves focus to the password field, and Enter there logs in.
        enter(field(form, "tfUserId"));
        waitForFocus(field(form, "tfPassword"));
        enter(field(form, "tfPassword"));
        waitFor(() -> showing(frame.class));
    }

    @Test
    public void signUpEnterKeys() throws Exception {
        SignUp form = signUpForm("alice", "secret", "secret");
        // Enter is sent twice in each field before focus is expected to move on; the confirm
        // field's second Enter opens the welcome frame.
        enter(field(form, "tfUserId"));
        enter(field(form, "tfUserId"));
        waitForFocus(field(form, "tfPassword"));
        enter(field(form, "tfPassword"));
        enter(field(form, "tfPassword"));
        waitForFocus(field(form, "tfPassword1"));
        enter(field(form, "tfPassword1"));
        enter(field(form, "tfPassword1"));
        waitFor(() -> showing(frame.class));
    }

    private void assertPasswordShown(app form, boolean shown) {
        // 0 when shown and '*' when hidden, and exactly one of the hide and view icons is visible.
        assertEquals(shown ? 0 : '*', this.<JPasswordField>field(form, "tfPassword").getEchoChar());
        assertEquals(shown, this.<AbstractButton>field(form, "chShowPassword").isSelected());
        assertEquals(shown, this.<JComponent>field(form, "hide").isVisible());
        assertEquals(!shown, this.<JComponent>field(form, "view").isVisible());
    }

    private app loginForm(String userId, String password) throws Exception {
        // Each call opens a new login window through main.
        app.main(new String[0]);
        app form = waitFor(() -> showing(app.class));
        fill(form, "tfUserId", userId);
        fill(form, "tfPassword", password);
        return form;
    }

    private SignUp signUpForm(String userId, String password, String confirm) throws Exception {
        // Sign-up is reached as a user would, from a blank login form.
        edt(click(loginForm("", ""), "signUpBtn1"));
        SignUp form = waitFor(() -> showing(SignUp.class));
        fill(form, "tfUserId", userId);
        fill(form, "tfPassword", password);
        fill(form, "tfPassword1", confirm);
        return form;
    }

    private void fill(Object form, String name, String text) throws Exception {
        JTextField field = field(form, name);
        // JPasswordField extends JTextField, so password fields are filled the same way, on the
        // event thread.
        edt(() -> field.setText(text));
    }

    private Runnable click(Object form, String name) {
        // The button is looked up now but the click is returned unrun, so a caller can run it with
        // edt or hand it to dialog.
        AbstractButton button = field(form, name);
        return () -> button.doClick();
    }

    private static void press(JComponent icon) throws Exception {
        // Only a MOUSE_PRESSED event is dispatched, with click count 1 at (1,1) and no release or
        // click event.
        edt(() -> icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
    }

    // Enter in a field that has the focus, as a user types it.
    private static void enter(JTextField field) throws Exception {
        // Waits until the form window holds focus, since requestFocusInWindow can fail while its
        // window is unfocused.
        waitFor(() -> SwingUtilities.getWindowAncestor(field).isFocused() ? field : null);
        edt(field::requestFocusInWindow);
        waitForFocus(field);
        // Dispatched straight to the field, so the field's own Enter handling runs as if the key
        // were typed.
        edt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
    }

    private static void waitForFocus(JTextField field) throws Exception {
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == field ? field : null);
    }

    // Presses on the event thread, waits for the modal error dialog, reads its message and closes it.
    private static String dialog(Runnable press) throws Exception {
        // invokeLater is used because invokeAndWait would block until the modal dialog closed,
        // which only this method does.
        SwingUtilities.invokeLater(press);
        JDialog dialog = waitFor(() -> showing(JDialog.class));
        // The option pane is the dialog's first content-pane component, and its message object is
        // read as text.
        String message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage().toString();
        edt(dialog::dispose);
        return message.trim();
    }

    private static <T> T showing(Class<T> type) {
        // Returns the first matching window; isShowing skips disposed or hidden ones, and null
        // means none matched.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> found) throws Exception {
        // One hundred tries 50 ms apart give about five seconds, well inside the 20-second rule
        // timeout.
        for (int i = 0; i < 100; i++) {
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(50);
        }
        // fail throws AssertionError, so the return below is never reached.
        fail("timed out");
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object form, String name) {
        try {
            // getDeclaredField sees only fields declared on the form's own class, and a wrong name
            // ends the test through AssertionError.
            Field f = form.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void edt(Runnable r) throws Exception {
        // Blocks until r has run on the event thread; none of the callers is on that thread.
        SwingUtilities.invokeAndWait(r);
    }
}
