/*
 * Builds a Swing sign-up window that collects a user ID, a password and a confirmation of that
 * password, and appends accepted pairs to a text file. initComponents creates, styles and lays out
 * every widget and wires each listener to a private handler, so the constructor must call it
 * before touching any field. Pressing Enter in a field adds a key listener that, on an Enter key
 * press it receives, removes itself and moves on: from user ID to password, then to confirmation,
 * then a programmatic click of Sign up. The Sign up handler validates, writes the record, and
 * replaces this window with a `frame` window, while Login replaces it with an `app` window.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;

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
import javax.swing.WindowConstants;

public class SignUp extends JFrame {
    private JCheckBox chShowPassword;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JToggleButton loginBtn1;
    private JToggleButton signUpBtn;
    /**
     * First password entry; tfPassword1 below holds the confirmation, and the two are always shown
     * or masked together.
     */
    private JPasswordField tfPassword;
    private JPasswordField tfPassword1;
    private JTextField tfUserId;

    /**
     * Echo characters are set here rather than in initComponents, which must run first because it
     * is what creates both password fields.
     */
    public SignUp() {
        initComponents();
        tfPassword.setEchoChar('*');
        tfPassword1.setEchoChar('*');

        JFrame frame = new JFrame("LOGIN");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        frame.setTitle("SIGN UP");
    }



    /**
     * Every widget is built as a local or field, given its font, colour, icon and handler, then
     * placed by nested GroupLayouts from the inner panel outward, and pack() runs last so sizing
     * uses the finished layouts.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        JLabel jLabel2 = new JLabel();
        JLabel jLabel1 = new JLabel();
        tfUserId = new JTextField();
        JLabel jLabel3 = new JLabel();
        tfPassword = new JPasswordField();
        chShowPassword = new JCheckBox();
        signUpBtn = new JToggleButton();
        tfPassword1 = new JPasswordField();
        JLabel jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        JLabel jLabel5 = new JLabel();
        loginBtn1 = new JToggleButton();
        JLabel jLabel6 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new Color(255, 255, 204));

        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 153, 0));
        jLabel2.setText("USER ID");

        jLabel1.setBackground(new Color(51, 255, 51));
        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 48)); // NOI18N
        jLabel1.setForeground(new Color(0, 153, 0));
        jLabel1.setText("SIGN UP");

        // Enter in a text field fires an ActionEvent, which is how the focus chain starts; the key
        // listener below routes to an empty handler.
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

        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 18)); // NOI18N
        jLabel3.setForeground(new Color(0, 153, 0));
        jLabel3.setText("PASSWORD");

        tfPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfPasswordActionPerformed(evt);
            }
        });

        // Toggling the checkbox runs chShowPasswordActionPerformed, which switches both password
        // fields between plain and masked text.
        chShowPassword.setFont(new Font("Times New Roman", Font.PLAIN, 18)); // NOI18N
        chShowPassword.setText("Show password");
        chShowPassword.setCursor(new Cursor(Cursor.HAND_CURSOR));
        chShowPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chShowPasswordActionPerformed(evt);
            }
        });

        signUpBtn.setBackground(new Color(51, 255, 51));
        signUpBtn.setFont(new Font("Times New Roman", Font.BOLD, 24)); // NOI18N
        // The leading slash makes Class.getResource look the image up from the classpath root
        // rather than relative to this class's package.
        signUpBtn.setIcon(new ImageIcon(getClass().getResource("/007-enter-1.png"))); // NOI18N
        signUpBtn.setText("Sign up");
        signUpBtn.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The whole save flow runs from this handler; tfPassword1's Enter chain reaches it through
        // doClick.
        signUpBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signUpBtnActionPerformed(evt);
            }
        });

        tfPassword1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfPassword1ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 18)); // NOI18N
        jLabel4.setForeground(new Color(0, 153, 0));
        jLabel4.setText("CONFIRM PASSWORD");

        jPanel3.setBackground(new Color(51, 255, 51));

        jLabel5.setIcon(new ImageIcon(getClass().getResource("/new.png"))); // NOI18N

        loginBtn1.setBackground(new Color(255, 255, 204));
        loginBtn1.setFont(new Font("Times New Roman", Font.BOLD, 24)); // NOI18N
        loginBtn1.setIcon(new ImageIcon(getClass().getResource("/007-enter-1.png"))); // NOI18N
        loginBtn1.setText("Login");
        loginBtn1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        loginBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loginBtn1ActionPerformed(evt);
            }
        });

        jLabel6.setFont(new Font("Rage Italic", Font.PLAIN, 12)); // NOI18N
        jLabel6.setText("INFORMATION MUST BE SHARED");

        // The green right-hand panel stacks the caption and Login button along its trailing edge,
        // and overlays the image in a separate parallel group so it shares the same space.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap(117, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(loginBtn1, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                        .addGap(101, 101, 101))))
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(15, 15, 15)
                    .addComponent(jLabel5)
                    .addContainerGap(21, Short.MAX_VALUE)))
        );
        // Vertically the caption sits 187 pixels above a 44-pixel Login button with 27 pixels
        // under it, while the image is pinned 248 pixels from the top.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel6)
                .addGap(187, 187, 187)
                .addComponent(loginBtn1, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27))
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(248, 248, 248)
                    .addComponent(jLabel5)
                    .addContainerGap(251, Short.MAX_VALUE)))
        );

        // Form fields share one leading column, with the three inputs fixed at 380 pixels wide,
        // and the green panel sits to their right at its preferred width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chShowPassword, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfUserId, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPassword, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPassword1, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 99, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(signUpBtn, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                        .addGap(80, 80, 80)))
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // Top to bottom the form starts 83 pixels down with the 54-pixel title, then each label
        // and field pair, and a stretchable gap of at least 76 pixels pushes Sign up to 33 pixels
        // above the bottom edge.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(83, 83, 83)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfUserId, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(23, 23, 23)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfPassword, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfPassword1, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(chShowPassword)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 76, Short.MAX_VALUE)
                .addComponent(signUpBtn, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The content pane holds only jPanel1, padded by container gaps on all four sides and
        // stretched to fill the window.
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

        // pack() sizes the window to the preferred sizes the layouts above report, so it must come
        // after all of them are set.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each action event adds a new anonymous listener; it detaches itself on the first Enter press
     * it sees, so it acts at most once.
     */
    private void tfUserIdActionPerformed(ActionEvent evt) {


        tfUserId.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Removing the listener inside its own callback keeps it from firing again on
                    // later Enter presses in this field.
                    tfUserId.removeKeyListener(this);
                    tfPassword.requestFocus();
                }
            }
        });

        }

    private void tfUserIdKeyPressed(KeyEvent evt) {


    }

    /**
     * Same one-shot pattern as the user ID field, passing focus on to the confirmation field.
     */
    private void tfPasswordActionPerformed(ActionEvent evt) {


        tfPassword.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    tfPassword.removeKeyListener(this);
                    tfPassword1.requestFocus();
                }
            }
        });
    }

    /**
     * An echo character of (char)0 makes JPasswordField show the typed text; '*' masks it again,
     * matching the constructor's default.
     */
    private void chShowPasswordActionPerformed(ActionEvent evt) {
        if (chShowPassword.isSelected()){
            tfPassword.setEchoChar((char)0);
            tfPassword1.setEchoChar((char)0);
        }else{
            tfPassword.setEchoChar('*');
            tfPassword1.setEchoChar('*');
        }
    }

    /**
     * Checks run in a fixed order: all three fields non-empty, then the two passwords equal, then
     * user ID and password each at least five characters; only input that passes all three is
     * written.
     */
    private void signUpBtnActionPerformed(ActionEvent evt) {
        String userId = tfUserId.getText();
        // getPassword returns char arrays, turned into Strings so they can be tested with isEmpty,
        // equals and length.
        char[] Opassword = tfPassword.getPassword();
        char[] confirmPassword = tfPassword1.getPassword();
        String password = new String(Opassword);
        String cpassword = new String(confirmPassword);
        // A single empty field, such as a blank confirmation, ends here with the "enter all
        // fields" message, before equality is even compared.
        if (!userId.isEmpty() && !password.isEmpty() && !cpassword.isEmpty()) {
            // Because the confirmation must equal the password, only the password's length needs
            // checking afterwards.
            if (!password.equals(cpassword)) {
                JOptionPane.showMessageDialog(this, "Passwords are not equal ", "NOT EQUAL", JOptionPane.ERROR_MESSAGE);
            } else if (userId.length() >= 5 && password.length() >= 5) {
                // This is to Store username and password
                String filePath = "account.bin";
                // FileWriter with true appends, so earlier accounts are kept; the relative name
                // resolves against the process working directory.
                try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath, true))) {
                    // Each record is one line of the user ID, a comma and space, then the
                    // password, so "user1" with "pass12" is stored as "user1, pass12".
                    writer.write(userId + ", " + password);
                    writer.newLine();


                    writer.close();

                } catch (Exception e) {
                    // On any write failure the error is printed and shown, and the return keeps
                    // this window open so the user can try again.
                    System.out.println(e.getMessage());
                    JOptionPane.showMessageDialog(this, e.getMessage(), "Try again", JOptionPane.ERROR_MESSAGE);
                    return;

                }
                System.out.println("Stored, Next");
                // Open another form
                frame forms = new frame();
                forms.setVisible(true);
                forms.pack();
                forms.setLocationRelativeTo(null);
                // dispose frees this window; with EXIT_ON_CLOSE set in initComponents, the
                // application keeps running through the window just opened.
                this.dispose();
            } else {
                // The check above accepts exactly five characters, for example "abcde" passes for
                // both user ID and password.
                JOptionPane.showMessageDialog(this, "User ID and password must be more than five(5) character", "CHECK INPUT", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Please enter all fields", "Try again", JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Re-applies the checkbox state to both password fields, the same choice
     * chShowPasswordActionPerformed makes, before arming the final Enter step.
     */
    private void tfPassword1ActionPerformed(ActionEvent evt) {
        if (chShowPassword.isSelected()) {
            tfPassword.setEchoChar((char) 0);
            tfPassword1.setEchoChar((char) 0);
        } else {
            tfPassword.setEchoChar('*');
            tfPassword1.setEchoChar('*');
        }

        tfPassword1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    tfPassword1.removeKeyListener(this);
                    // doClick presses Sign up in code, so Enter here runs the same validation and
                    // save as a mouse click.
                    signUpBtn.doClick();
                }
            }
        });
    }

    /**
     * Opens an `app` window, sized and centred like the one opened after sign-up, and closes this
     * form without saving anything.
     */
    private void loginBtn1ActionPerformed(ActionEvent evt) {
        app forms = new app();
        forms.setVisible(true);
        forms.pack();
        forms.setLocationRelativeTo(null);
        this.dispose();

    }
}
