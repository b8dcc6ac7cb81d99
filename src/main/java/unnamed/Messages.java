package unnamed;

// String constants, decoded from byte arrays when the interface is initialized.
public interface Messages {

	String messageOne = StringDecoder.decode(
			new byte[] {},
			new byte[] {});

	String messageTwo = StringDecoder.decode(
			new byte[] {},
			new byte[] {});

	String messageThree = StringDecoder.decode(
			new byte[] {},
			new byte[] {});

	interface Labels {

		String labelText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface LabelItems {

			String itemText = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String itemHint = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}

	interface Prompts {

		String promptText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface PromptItems {

			String itemText = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String itemHint = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String itemCaption = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}

	interface Detail {

		String detailText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface DetailItems {

			String itemText = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String itemHint = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String itemCaption = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}

	interface Menus {

		String menuText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface MenuItems {

			String menuItem1 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem2 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem3 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem4 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem5 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem6 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem7 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String menuItem8 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}

	interface Tooltips {
		String tooltipText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface TooltipItems {
			String tooltipItemText = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}

	interface Settings2 {

		String settingText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface SettingItems {
			String settingItem01 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem02 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem03 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem04 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem05 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem06 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem07 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem08 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem09 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem10 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem11 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem12 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem13 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem14 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem15 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem16 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem17 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem18 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem19 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem20 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem21 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem22 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem23 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem24 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem25 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem26 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem27 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem28 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem29 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem30 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem31 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem32 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem33 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem34 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem35 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem36 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem37 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		
			String settingItem38 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem39 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem40 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem41 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem42 = StringDecoder.decode(new byte[] {},
								new byte[] {});
			
			String settingItem43 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String settingItem44 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem45 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem46 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem47 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem48 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem49 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem50 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem51 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem52 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem53 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String settingItem54 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

		}

	}

	interface Dialogs {
		String dialogText = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		interface DialogItems {
			String dialogItem1 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			String dialogItem2 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String dialogItem3 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
			
			String dialogItem4 = StringDecoder.decode(
					new byte[] {},
					new byte[] {});
		}

	}
	
	interface Titles {

		String titleOne = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		String titleTwo = StringDecoder.decode(
				new byte[] {},
				new byte[] {});

		String titleThree = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
	}
}
