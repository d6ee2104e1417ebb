/*
 * Test helpers that find showing Swing components by type and name, and drive them as a user
 * would. Every lookup polls through await, because clicks are queued on the event thread and the
 * dialogs they open appear later. home opens the main window and waits for the ink icons before a
 * test goes on. closeAll disposes every window between tests.
 */
package com.dranotia.maintenance.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Finds and drives what the program shows, as a user would.
 */
public class Screen {

    /**
     * Polls up to 150 times with 100 ms sleeps, about 15 seconds in all. It returns on the first
     * true result, or else throws an AssertionError that names what was awaited.
     */
    public static void await(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("never happened: " + what);
    }

    /**
     * @return the showing component of that type and name (any name when null)
     */
    public static <T extends Component> T find(Class<T> type, String name) throws Exception {
        // A one-element array lets the lambda hand the match back, since it cannot assign a local
        // variable.
        Object[] found = new Object[1];
        // Each poll searches every window again, so a component that appears later is found on a
        // later poll. The name doubles as the wait description, and shows as "null" when no name
        // is given.
        await(name, () -> {
            for (Window w : Window.getWindows()) {
                found[0] = search(w, type, name);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private static Component search(Component c, Class<?> type, String name) {
        // A hidden component and its whole subtree are skipped, so disposed or hidden dialogs are
        // not matched.
        if (!c.isShowing()) {
            return null;
        }
        if (type.isInstance(c) && (name == null || name.equals(c.getName()))) {
            return c;
        }
        // The search goes depth first in component order, and the first match found wins.
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            Component hit = search(child, type, name);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    public static Dialog dialog(String title) throws Exception {
        Dialog[] found = new Dialog[1];
        await(title, () -> {
            for (Window w : Window.getWindows()) {
                // The loop does not stop at a match, so when two showing dialogs share a title,
                // the later one in the window list is returned.
                if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle())) {
                    found[0] = (Dialog) w;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void click(String buttonName) throws Exception {
        AbstractButton button = find(AbstractButton.class, buttonName);
        // The click is queued on the event thread and returns before its handlers run, so callers
        // must poll for the outcome.
        EventQueue.invokeLater(button::doClick);
    }

    public static String icon(String labelName) throws Exception {
        // The label's icon is cast to ImageIcon, and callers match its description by the file
        // name it ends with.
        return ((ImageIcon) find(JLabel.class, labelName).getIcon()).getDescription();
    }

    /**
     * Opens the main window with a queue preselected, as MaintenanceHome.main does, and waits for
     * its printer's ink levels.
     */
    public static MaintenanceHome home(String queue, String colorIcon) throws Exception {
        MaintenanceHome[] home = new MaintenanceHome[1];
        // The window is built and shown on the event thread, and invokeAndWait blocks until that
        // is done.
        EventQueue.invokeAndWait(() -> {
            home[0] = new MaintenanceHome();
            home[0].setDefaultSelected(queue);
            home[0].setVisible(true);
        });
        // The color ink icon matching the expected file shows the printer's ink levels have been
        // read. A label with no icon yet makes icon throw, which counts here as not ready.
        await(colorIcon, () -> {
            try {
                return icon("jLabel_InkLevelColor").endsWith(colorIcon);
            } catch (Exception e) {
                return false;
            }
        });
        return home[0];
    }

    public static void closeAll() throws Exception {
        // Hidden windows are disposed too, since Window.getWindows lists them as well.
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
