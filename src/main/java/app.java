/*
 * Builds and runs a Swing login window whose form is laid out in initComponents and driven by the
 * private handler methods below. Pressing Enter in the user ID field moves focus to the password
 * field, and pressing Enter there clicks Login, so both routes end in loginBtnActionPerformed.
 * That handler reads account.bin into a map and compares the typed pair against a built-in pair
 * and then against the file's pairs. On success it opens a frame window and disposes this one. The
 * show-password checkbox and the view and hide icons share one state, whether the password is
 * visible, and each of their handlers sets all three together. Sign up disposes this window and
 * opens a SignUp window instead.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Login window; its widgets are created in initComponents and kept in the fields at the end so the
 * event handlers can reach them.
 */
public class app extends JFrame {

    /**
     * Builds the widgets first, then sets the starting state to match an unchecked show-password
     * box: the password is masked with '*' and only the view icon is shown.
     */
    public app() {
        initComponents();
        // This must follow initComponents, because hide and tfPassword stay null until that method
        // assigns them.
        hide.setVisible(false);
        tfPassword.setEchoChar('*');

        JFrame frame = new JFrame("LOGIN");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        frame.setTitle("LOGIN");

    }

    /**
     * Creates every widget and attaches listeners that forward to the private handlers. It then
     * nests three GroupLayouts: jPanel2 on the left holds the image and Sign up, and jPanel4 on
     * the right holds the login form. Both sit side by side in jPanel1, which fills the frame's
     * content pane. Only the seven fields outlive this method, while the panels and static labels
     * remain locals held by their parent containers.
     */
    private void initComponents() {

        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JLabel jLabel5 = new JLabel();
        JLabel jLabel4 = new JLabel();
        signUpBtn1 = new JToggleButton();
        JPanel jPanel4 = new JPanel();
        JLabel jLabel1 = new JLabel();
        JLabel jLabel2 = new JLabel();
        JLabel jLabel3 = new JLabel();
        tfPassword = new JPasswordField();
        tfUserId = new JTextField();
        loginBtn = new JToggleButton();
        chShowPassword = new JCheckBox();
        view = new JLabel();
        hide = new JLabel();

        // Closing this window ends the whole program rather than just hiding it.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                formKeyTyped(evt);
            }
        }

        );
        jPanel1.setBackground(new Color(102, 255, 102));

        jPanel2.setBackground(new Color(51, 255, 51));
        jPanel2.setMaximumSize(new Dimension(100, 100));
        jPanel2.setPreferredSize(new Dimension(100, 100));

        // The image is loaded from the root of the classpath, so it must be packaged alongside the
        // classes; the other icons below follow the same rule.
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/new.png")));

        jLabel4.setFont(new Font("Rage Italic", Font.PLAIN, 12));
        jLabel4.setText("INFORMATION MUST BE SHARED");

        signUpBtn1.setBackground(new Color(255, 255, 204));
        signUpBtn1.setFont(new Font("Times New Roman", Font.BOLD, 24));
        signUpBtn1.setIcon(new ImageIcon(getClass().getResource("/007-enter-1.png")));

        signUpBtn1.setText("Sign up");
        signUpBtn1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        signUpBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signUpBtn1ActionPerformed(evt);
            }
        });

        // Horizontally, the image is pushed right by a flexible gap of at least 7 pixels. The Sign
        // up button (141 wide, indented 16) and the caption (208 wide, indented 94) stay
        // left-aligned.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                .addContainerGap(7, Short.MAX_VALUE)
                                                .addComponent(jLabel5))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addGap(94, 94, 94)
                                                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addGap(16, 16, 16)
                                                                .addComponent(signUpBtn1, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // Vertically, the image starts 177 pixels down and a stretchable gap pushes the 40-pixel
        // Sign up button toward the bottom. The caption then sits 64 pixels below the button.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(177, 177, 177)
                                .addComponent(jLabel5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(signUpBtn1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(64, 64, 64)
                                .addComponent(jLabel4)
                                .addContainerGap())
        );

        jPanel4.setBackground(new Color(255, 255, 204));

        jLabel1.setBackground(new Color(51, 255, 51));
        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 48));
        jLabel1.setForeground(new Color(0, 153, 0));
        jLabel1.setText("LOGIN");

        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 24));
        jLabel2.setForeground(new Color(0, 153, 0));
        jLabel2.setText("USER ID");

        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 24));
        jLabel3.setForeground(new Color(0, 153, 0));
        jLabel3.setText("PASSWORD");

        // Enter in the password field submits the form through tfPasswordActionPerformed.
        tfPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfPasswordActionPerformed(evt);
            }
        });

        // Enter in the user ID field only moves focus to the password field; it does not attempt a
        // login.
        tfUserId.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfUserIdActionPerformed(evt);
            }
        });
        tfUserId.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfUserIdKeyPressed(evt);
            }
        });

        loginBtn.setBackground(new Color(51, 255, 51));
        loginBtn.setFont(new Font("Times New Roman", Font.BOLD, 24));
        loginBtn.setIcon(new ImageIcon(getClass().getResource("/007-enter-1.png")));

        loginBtn.setText("Login");
        loginBtn.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loginBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loginBtnActionPerformed(evt);
            }
        });

        chShowPassword.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        chShowPassword.setText("Show password");
        chShowPassword.setCursor(new Cursor(Cursor.HAND_CURSOR));
        chShowPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chShowPasswordActionPerformed(evt);
            }
        });

        // view and hide sit in adjacent slots to the right of the password field, and the handlers
        // keep exactly one of the two visible at any time.
        view.setIcon(new ImageIcon(getClass().getResource("/002-view.png")));

        view.setCursor(new Cursor(Cursor.HAND_CURSOR));
        view.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                viewMouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                viewMousePressed(evt);
            }
        }

        );
        hide.setIcon(new ImageIcon(getClass().getResource("/001-hide.png")));

        hide.setCursor(new Cursor(Cursor.HAND_CURSOR));
        hide.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                hideMouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                hideMousePressed(evt);
            }
        }

        );
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The form is indented 19 pixels, and the user ID field stretches to the full column
        // width. The password field is fixed at 340 wide, with the 34-pixel view icon 18 pixels to
        // its right and the 38-pixel hide icon after that. The Login button is right-aligned by a
        // flexible leading gap.
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(loginBtn, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGap(19, 19, 19)
                                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(tfUserId)
                                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(chShowPassword, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                                                .addComponent(tfPassword, GroupLayout.PREFERRED_SIZE, 340, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(view, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(hide, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)))
                                                                .addGap(0, 48, Short.MAX_VALUE)))))
                                .addContainerGap())
        );
        // Stacks the title, the USER ID label and field, the PASSWORD label, the password row, the
        // checkbox and the Login button from top to bottom. The gap above the button is at least
        // 98 pixels and can grow, and 82 fixed pixels stay below it.
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGap(49, 49, 49)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfUserId, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(hide, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(tfPassword, GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE))
                                        .addComponent(view, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chShowPassword)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 98, Short.MAX_VALUE)
                                .addComponent(loginBtn, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(82, 82, 82))
        );

        // Gives both text fields the same height so the user ID and password rows look alike.
        jPanel4Layout.linkSize(SwingConstants.VERTICAL, new Component[]{tfPassword, tfUserId});

        hide.getAccessibleContext().setAccessibleParent(hide);

        // jPanel2 keeps a fixed width of 403 pixels and jPanel4 takes all the remaining width,
        // with a related gap between them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 403, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        // Vertically both panels stretch with the window, and jPanel2 prefers 556 pixels.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
                                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );

        // jPanel1 fills the content pane inside the default container margins on all four sides.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // Sizes the frame from the preferred sizes given above, so it has to run after every group
        // is set.
        pack();
    }

    private void tfUserIdKeyPressed(KeyEvent evt) {

    }

    /**
     * Checks the typed user ID and password and, on a match, replaces this window with the frame
     * window. The account file is read again on every attempt, so lines added to it while the
     * program runs count at the next attempt. The checks run in a fixed order: empty fields first,
     * then the built-in pair, then the file's pairs.
     */
    private void loginBtnActionPerformed(ActionEvent evt) {
        // Built-in account: the same string serves as both user ID and password, and it is
        // accepted even when the file is missing.
        String login = "admin";
        String userId = tfUserId.getText();
        char[] cpassword = tfPassword.getPassword();
        String filePassword = "";
        String fileUserId = "";
        Boolean checkFromFile = false;
        // Converted to a String so it can be compared with equals against the values read from the
        // file.
        String password = new String(cpassword);
        // A relative path, so the file is looked up in the process's working directory.
        String filePath = "account.bin";
        // Maps each user ID to its password. A later line with the same user ID overwrites an
        // earlier one, so only the last password listed for an ID is accepted.
        Map<String, String> userCredentials = new HashMap<>();
        try {

            File file = new File(filePath);
            try (Scanner scanner = new Scanner(file)) {
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Each line holds a user ID, a comma and a space, then the password, and the
                    // limit of 2 keeps any further ", " inside the password. For example, "u1, p1,
                    // x" yields key "u1" and value "p1, x". A line with no ", " at all gives one
                    // part and is skipped.
                    String[] parts = line.split(", ", 2);
                    if (parts.length == 2) {
                        userCredentials.put(parts[0], parts[1]);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // A missing file is only reported on standard output. The map then stays empty, so
            // only the built-in pair can succeed.
            System.out.println(filePath + " not found: " + e);
        }
        // checkFromFile becomes true if any entry matches both typed values exactly; the
        // comparison is case-sensitive and spaces are not trimmed.
        for (Map.Entry<String, String> entry : userCredentials.entrySet()) {
            filePassword = entry.getValue();
            fileUserId = entry.getKey();
            if (userId.equals(fileUserId) && password.equals(filePassword)) {
                checkFromFile = true;
            }
        }

        // This check comes before the comparisons, so empty input is rejected even if the file has
        // a line of just ", ", which splits into an empty user ID and an empty password.
        if (userId.isEmpty() || password.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please enter all fields", "Try again", JOptionPane.ERROR_MESSAGE);
        } else if (password.equals(login) && userId.equals(login)) {

            // The next window is created and shown before this one is disposed, so a window stays
            // open throughout the switch.
            frame forms = new frame();
            forms.setVisible(true);
            forms.pack();
            forms.setLocationRelativeTo(null);
            this.dispose();

        } else if (checkFromFile == false) {
            JOptionPane.showMessageDialog(this, "UserId or Password is incorrect ", "Try again", JOptionPane.ERROR_MESSAGE);

        } else {
            // Same switch as for the built-in pair, reached when an entry from the file matched.
            frame forms = new frame();
            forms.setVisible(true);
            forms.pack();
            forms.setLocationRelativeTo(null);
            this.dispose();
        }

    }

    /**
     * Checking the box sets echo char 0, which makes JPasswordField show the typed characters,
     * hides the view icon and shows the hide icon. Unchecking restores '*' and the opposite icons.
     * This mirrors viewMousePressed and hideMousePressed, so all three controls agree whichever
     * one the user operates.
     */
    private void chShowPasswordActionPerformed(ActionEvent evt) {

        if (chShowPassword.isSelected()) {

            tfPassword.setEchoChar((char) 0);
            view.setVisible(false);
            hide.setVisible(true);

        } else {
            tfPassword.setEchoChar('*');
            view.setVisible(true);
            hide.setVisible(false);

        }

    }

    /**
     * Reacts on press rather than on click, so the password shows as soon as the mouse button goes
     * down. setSelected on the checkbox does not fire its action listener, so
     * chShowPasswordActionPerformed does not run a second time.
     */
    private void viewMousePressed(MouseEvent evt) {

        view.setVisible(false);
        hide.setVisible(true);
        tfPassword.setEchoChar((char) 0);
        chShowPassword.setSelected(true);

    }

    /**
     * The inverse of viewMousePressed: masks the password with '*', swaps the icons back and
     * unchecks the box.
     */
    private void hideMousePressed(MouseEvent evt) {

        hide.setVisible(false);
        view.setVisible(true);
        tfPassword.setEchoChar('*');
        chShowPassword.setSelected(false);

    }

    private void formKeyTyped(KeyEvent evt) {

    }

    private void tfUserIdActionPerformed(ActionEvent evt) {

        tfPassword.requestFocus(); // Move focus to the password field

    }

    private void viewMouseClicked(MouseEvent evt) {

    }

    private void tfPasswordActionPerformed(ActionEvent evt) {

        // doClick fires loginBtn's action listener as if the user had clicked it, so Enter and a
        // mouse click run the same checks.
        loginBtn.doClick();

    }

    /**
     * Shows a new SignUp window centred on the screen and disposes this login window; nothing
     * typed into the form is passed along.
     */
    private void signUpBtn1ActionPerformed(ActionEvent evt) {

        SignUp SignUp1 = new SignUp();
        SignUp1.setVisible(true);
        SignUp1.pack();
        SignUp1.setLocationRelativeTo(null);
        this.dispose();

    }

    private void hideMouseClicked(MouseEvent evt) {

    }

    /**
     * Creates and shows the login window on the event dispatch thread, where Swing components are
     * meant to be built. setLocationRelativeTo(null) then centres it on the screen.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                app forms = new app();
                forms.setVisible(true);
                forms.pack();
                forms.setLocationRelativeTo(null);
            }
        });
    }

    /**
     * Widgets that the handlers read or change after construction; each is assigned in
     * initComponents before any listener can fire.
     */
    private JCheckBox chShowPassword;
    private JLabel hide;
    private JToggleButton loginBtn;
    private JToggleButton signUpBtn1;
    private JPasswordField tfPassword;
    private JTextField tfUserId;
    private JLabel view;
}
