/*
 * Loads printer illustrations for status and maintenance screens from a per-model folder under
 * resources/images, named by the printer's product prefix and resolved against the package of
 * MaintenanceHome. Some methods share a file: paper-out and paper-jam both use paperfeed.png, and
 * carrier-stall and printer-open both use cover_open.png.
 */
package com.dranotia.maintenance.ui.util;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.ui.MaintenanceHome;

import javax.swing.ImageIcon;

public class ProductImage {

	public ImageIcon getPaperOutImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/paperfeed.png"));
	}

	public ImageIcon getCancePrintingImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/stopclear.png"));
	}

	public ImageIcon getCarrierStallImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/cover_open.png"));
	}

	public ImageIcon getPaperJamImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/paperfeed.png"));
	}

	public ImageIcon getPrinterOpenImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/cover_open.png"));
	}

	public ImageIcon getCartridgeInstallImageIcon(Printer printer){		
		return new ImageIcon(
				MaintenanceHome.class.getResource("resources/images/" + printer.getProductPrefix() + "/cartinstallstep1.png"));
	}
}
