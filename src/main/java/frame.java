/*
 * Builds a window showing one large green "WELCOME" label on a pale yellow background, and closing
 * it ends the application.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class frame extends JFrame {

    public frame() {
        initComponents();
    }

    private void initComponents() {

        JLabel jLabel1 = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().setBackground(new Color(255, 255, 204));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 48));
        jLabel1.setForeground(new Color(0, 153, 0));
        jLabel1.setText("WELCOME");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both layout groups hold only the label, so the window's content is the label at its
        // preferred size, with the automatic gaps keeping it off the edges.
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel1)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel1)
        );

        // Sizes the frame to fit the laid-out label; without it the frame would open at zero size.
        pack();
    }
}
