/*
 * Asks the console user which licensed products to install and records the answers as installer
 * variables through consoleProxy. setup calls getIAVariables to load the prompt and message
 * strings into fields, so it must run before executeConsoleAction, which hands off to
 * getUserInput. getUserInput keeps only the archive and visualization entries of $ILM_PRODUCTS$
 * and offers them as a multiple choice. If archive is picked, it then offers a single choice among
 * engine, FAS and FASA, asking again while a rejected combination is chosen. It finishes by
 * setting the visualization unzip folder and $DATA_VISUALIZATION$.
 */
package com.valmeto.installer.panel.ui;

import com.valmeto.installer.InstallerConstants;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * custom code class for console panel to prompt for user to select products
 * out of the licensed products
 */
public class ProductSelectionCustomCodeConsole extends CustomCodeConsoleAction {
    /** Flag to check already initialized */
    private boolean isSetUp = false;

    /**
     * back and quit command message string
     */
    String sBackandQuitMessage = "";

    /**
     * prompt message for product selection
     */
    String message;

    /**
     * prompt message for choosing among the archive options
     */
    String ArchiveProductsMessage;

    /**
     * Product names list
     */
    String[] lblAllProducts;

    /**
     * Panel title for the panel
     */
    String panelTitle;

    /**
     * Invalid Prompt option message
     */
    String invalidOptionMessage;

    /**
     * Invalid Prompt Options selected message
     */
    String invalidOptionsSelectedMessage;

    /**
     * Prompt option for Archive Engine
     */
    String archiveEnginePrompt;

    /**
     * Prompt option for FAS
     */
    String FASPrompt;

    /**
     * Prompt option for FAS Advanced
     */
    String FASAPrompt;

    /**
     * Used only to write the chosen indices at debug level.
     */
    Logger log = Logger.getLogger(ProductSelectionCustomCodeConsole.class);

    /**
     * Setup the Panel
     */
    @Override
    public boolean setup() {
        // Runs on every setup call, so the resource strings are read again each time the panel is
        // set up; the method always returns true.
        getIAVariables();

        if (!isSetUp) {
            isSetUp = true;
        }

        return true;
    }

    /**
     * Execute Console Action for getting values from the user.
     */
    @Override
    public void executeConsoleAction() throws PreviousRequestException {
        // PreviousRequestException is rethrown unchanged so the installer's back navigation still
        // works. Any other exception is wrapped in an unchecked one because this method declares
        // only PreviousRequestException.
        try {
            getUserInput();
        } catch (PreviousRequestException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds charToPrint repeated length times and prints it as one line, for example "=" with
     * length 3 prints "===". A length of zero or less prints an empty line.
     */
    public void printLine(ConsoleUtils cu, String charToPrint, int length) {
        StringBuilder stringToPrint = new StringBuilder();
        for (int count = 0; count < length; count++) {
            stringToPrint.append(charToPrint);
        }
        cu.wprintln(stringToPrint.toString());
    }

    /**
     * Get the user input on what all products to be installed
     * 
     * @throws Exception
     */
    public void getUserInput() throws Exception {

        // Console input and output go through the ConsoleUtils service from consoleProxy, not
        // through System.in and System.out.
        ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);

        String products = consoleProxy.substitute("$ILM_PRODUCTS$");

        // Removes the bridge entry together with its trailing comma. A bridge entry with no comma
        // after it is left in place here, but the filter below drops it anyway.
        products = products.replace(InstallerConstants.INFORMATICA_DATA_ARCHIVE_BRIDGE + InstallerConstants.COMMA, "");
        String[] productsArray = null;

        List<String> lstProducts = new ArrayList<String>();
        // StringTokenizer skips empty tokens, so doubled commas add nothing. Each token is trimmed
        // and compared without regard to case, and only the archive and visualization names are
        // kept.
        StringTokenizer tkz = new StringTokenizer(products, ",", false);

        while (tkz.hasMoreTokens()) {
            String token = tkz.nextToken();
            if (token.trim().equalsIgnoreCase(InstallerConstants.INFORMATICA_DATA_ARCHIVE)
                    || token.trim().equalsIgnoreCase(InstallerConstants.INFORMATICA_DATA_VISUALIZATION)) {
                lstProducts.add(token.trim());
            }
        }

        productsArray = new String[lstProducts.size()];

        int i = 0;

        // Slots are filled in a fixed order, archive first and then visualization, whatever order
        // $ILM_PRODUCTS$ lists them in. So when both are licensed, choice index 0 is archive and
        // index 1 is visualization.
        if (lstProducts.contains(InstallerConstants.INFORMATICA_DATA_ARCHIVE)) {
            productsArray[i++] = InstallerConstants.INFORMATICA_DATA_ARCHIVE;
        }

        if (lstProducts.contains(InstallerConstants.INFORMATICA_DATA_VISUALIZATION)) {
            productsArray[i++] = InstallerConstants.INFORMATICA_DATA_VISUALIZATION;
        }

        boolean invalidOptionsSelected = false;
        String productsToBeInstalled = "";

        do {
            invalidOptionsSelected = false;
            printLine(cu, "=", InstallerConstants.LINE_LENGTH);
            // Returns the indices into productsArray that the user chose; these indices are used
            // directly to look up names below.
            int[] productsSelected = cu.createChoiceListAndGetMultipleValues(message, productsArray);

            log.debug(" number of products selected " + productsSelected.length);
            for (int productSelected : productsSelected) {
                log.debug(productSelected + "");
            }

            // Every flag is reset to FALSE or 0 at the start of each round, so a retry starts
            // clean and any flag not set by the current answer stays off.
            consoleProxy.setVariable("$INSTALL_ARCHIVE$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$INSTALL_DATA_VISUALIZATION$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$INSTALL_SUBSET$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$INSTALL_PRIVACY$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$INSTALL_SUBET_FOR_NON_ORACLE$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$ACCELERATOR_OA$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$ACCELERATOR_PS$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$ACCELERATOR_SIEBEL$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$ACCELERATOR_DELTEK$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$ACCELERATOR_CUSTOM_APPS$", InstallerConstants.FALSE);
            consoleProxy.setVariable("$FASA$", 0);
            consoleProxy.setVariable("$FAS$", 0);

            consoleProxy.setVariable("$PRODUCTS_TO_BE_INSTALLED$", "");

            for (int productSelected : productsSelected) {
                // Trimmed and case-insensitive matching maps each chosen index back to its flag.
                // Each matching product also adds its display label to productsToBeInstalled,
                // followed by a newline and a four-space indent.
                if (productsArray[productSelected].trim().equalsIgnoreCase(
                        InstallerConstants.INFORMATICA_DATA_ARCHIVE)) {
                    consoleProxy.setVariable("$INSTALL_ARCHIVE$", InstallerConstants.TRUE);

                    productsToBeInstalled += consoleProxy.getValue("ILMEngine.Name") + "\n    ";
                }
                if (productsArray[productSelected].trim().equalsIgnoreCase(
                        InstallerConstants.INFORMATICA_DATA_VISUALIZATION)) {
                    consoleProxy.setVariable("$INSTALL_DATA_VISUALIZATION$", InstallerConstants.TRUE);
                    productsToBeInstalled += consoleProxy
                            .getValue("ProductSelectionCustomCodePanel.DataVisualization") + "\n    ";
                }
            }

            // Rejects the choice and asks again when archive or subset is flagged together with
            // the non-Oracle subset flag.
            if ((InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_ARCHIVE$")) || InstallerConstants.TRUE
                    .equalsIgnoreCase(consoleProxy.substitute("$INSTALL_SUBSET$")))
                    && InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_SUBET_FOR_NON_ORACLE$"))) {
                invalidOptionsSelected = true;
                cu.wprintln(invalidOptionMessage);
            }

            // The headings and the accumulated product list are stored every round, so other steps
            // read the values from the last accepted round.
            consoleProxy.setVariable("$PRODUCTS_TO_BE_INSTALLED_HEADING$",
                    consoleProxy.getValue("FileArchiveService.preInstallHeading"));
            consoleProxy
                    .setVariable("$PRODUCTS_GOT_INSTALLED_HEADING$",
                            consoleProxy.getValue("ProductSelectionCustomCodePanel.componentsAlreadyInstalled"));
            consoleProxy.setVariable("$PRODUCTS_TO_BE_INSTALLED$", productsToBeInstalled);
        } while (invalidOptionsSelected);

        // The second prompt is shown only when archive was chosen and neither subset nor privacy
        // is flagged.
        if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_ARCHIVE$"))
                && !InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_SUBSET$"))
                && !InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_PRIVACY$"))) {

            String[] archiveOptionsArray = null;
            // The value from before this prompt is saved so each retry round can restore it at the
            // start of the round.
            String schemaAlreadyExists = consoleProxy.substitute("$SCHEMA_ALREADY_EXISTS$");
            printLine(cu, " ", InstallerConstants.LINE_LENGTH);
            printLine(cu, "=", InstallerConstants.LINE_LENGTH);
            printLine(cu, " ", InstallerConstants.LINE_LENGTH);
            if (!InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_SUBSET$"))
                    && !InstallerConstants.TRUE
                            .equalsIgnoreCase(consoleProxy.substitute("$INSTALL_PRIVACY$"))) {
                // Option indices map as 0 engine, 1 FAS and 2 FASA; the branch taken by
                // createChoiceListAndGetValue below relies on this order.
                archiveOptionsArray = new String[3];
                archiveOptionsArray[0] = archiveEnginePrompt;
                archiveOptionsArray[1] = FASPrompt;
                archiveOptionsArray[2] = FASAPrompt;
            } else {
                archiveOptionsArray = new String[2];
                archiveOptionsArray[0] = archiveEnginePrompt;
                archiveOptionsArray[1] = FASPrompt;
            }

            do {
                invalidOptionsSelected = false;
                // Reloads the list saved after the first prompt, so a FAS or FASA label appended
                // in a rejected round is dropped.
                productsToBeInstalled = consoleProxy.substitute("$PRODUCTS_TO_BE_INSTALLED$");
                // Reset each round so only the current answer sets $FAS$, $FASA$ or
                // $SCHEMA_ALREADY_EXISTS$.
                consoleProxy.setVariable("$FAS$", 0);
                consoleProxy.setVariable("$FASA$", 0);
                consoleProxy.setVariable("$SCHEMA_ALREADY_EXISTS$", schemaAlreadyExists);

                // Option 0 keeps archive on. Option 1 marks FAS and sets $SCHEMA_ALREADY_EXISTS$
                // to 1 unless subset or privacy is flagged. Option 2 marks FASA. Only options 1
                // and 2 append their label to the list.
                int optionSelected = cu.createChoiceListAndGetValue(ArchiveProductsMessage, archiveOptionsArray);
                if (0 == optionSelected) {
                    consoleProxy.setVariable("$INSTALL_ARCHIVE$", InstallerConstants.TRUE);
                } else if (1 == optionSelected) {
                    if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_SUBSET$"))
                            || InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_PRIVACY$"))) {
                        consoleProxy.setVariable("$INSTALL_ARCHIVE$", InstallerConstants.TRUE);
                    } else {
                        consoleProxy.setVariable("$SCHEMA_ALREADY_EXISTS$", 1);
                        productsToBeInstalled += FASPrompt + "\n    ";
                        consoleProxy.setVariable("$FAS$", 1);
                    }
                } else if (2 == optionSelected) {
                    productsToBeInstalled += FASAPrompt + "\n    ";
                    consoleProxy.setVariable("$FASA$", 1);
                }

                // $INSTALL_ARCHIVE$ is already TRUE on this path. So with visualization also
                // chosen, option 2 sets $FASA$ to 1, the combination is rejected and the prompt
                // repeats.
                if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_ARCHIVE$"))
                        && InstallerConstants.ONE.equalsIgnoreCase(consoleProxy.substitute("$FASA$"))
                        && InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy
                                .substitute("$INSTALL_DATA_VISUALIZATION$"))) {
                    invalidOptionsSelected = true;
                    cu.wprintln(invalidOptionsSelectedMessage);
                }

                // The same check for FAS: with visualization chosen, option 1 is rejected as well,
                // so only option 0 ends the loop.
                if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_ARCHIVE$"))
                        && InstallerConstants.ONE.equalsIgnoreCase(consoleProxy.substitute("$FAS$"))
                        && InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy
                                .substitute("$INSTALL_DATA_VISUALIZATION$"))) {
                    invalidOptionsSelected = true;
                    cu.wprintln(invalidOptionsFASSelectedMessage);
                }

            } while (invalidOptionsSelected);

            // Saves the list with any FAS or FASA label from the accepted round.
            consoleProxy.setVariable("$PRODUCTS_TO_BE_INSTALLED$", productsToBeInstalled);
        }
        if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_DATA_VISUALIZATION$"))) {

            String userInstallDir = consoleProxy.substitute("$USER_INSTALL_DIR$");
            // Builds the unzip folder under the install directory using the platform separator.
            // For example, an install directory of /opt/ilm gives /opt/ilm/webapp/visualization.
            String unzipDir = userInstallDir + File.separator + "webapp" + File.separator + "visualization";

            consoleProxy.setVariable("$USER_MAGIC_FOLDER_1$", unzipDir);

            // $DATA_VISUALIZATION$ is 1 when archive is installed and $FAS$ matches
            // InstallerConstants.ZERO, and 2 otherwise. It is 0 when visualization was not chosen.
            if (InstallerConstants.TRUE.equalsIgnoreCase(consoleProxy.substitute("$INSTALL_ARCHIVE$"))
                    && InstallerConstants.ZERO.equalsIgnoreCase(consoleProxy.substitute("$FAS$"))) {
                consoleProxy.setVariable("$DATA_VISUALIZATION$", 1);
            } else {
                consoleProxy.setVariable("$DATA_VISUALIZATION$", 2);
            }
        } else {
            consoleProxy.setVariable("$DATA_VISUALIZATION$", 0);
        }
    }

    public void getIAVariables() {
        // Product names come from a single resource string separated by semicolons.
        lblAllProducts = consoleProxy.getValue("ProductSelectionCustomCodePanel.productNamesLst").split(";");

        /* Get the Message and Panel title from resources */
        panelTitle = consoleProxy.getValue("ProductSelectionCustomCodePanel.panelTitle");
        message = consoleProxy.getValue("ProductSelectionCustomCodeConsole.message");
        ArchiveProductsMessage = consoleProxy.getValue("ProductSelectionCustomCodeConsole.ArchiveProductmessage");
        archiveEnginePrompt = consoleProxy.getValue("ILMEngine.Name");
        FASPrompt = consoleProxy.getValue("FileArchiveLoader.Name");
        FASAPrompt = consoleProxy.getValue("FileArchiveService.Name");

        // The resource keys must match the bundle exactly, including their spelling, or the lookup
        // will not find the message.
        invalidOptionMessage = consoleProxy.getValue("ProductSelectionCustomCodePanel.invalidOpyionsSelectedmessage");
        invalidOptionsSelectedMessage = consoleProxy
                .getValue("ProductSelectionCustomCodeConsole.invalidOptionsSelectedMessage");
        invalidOptionsFASSelectedMessage = consoleProxy
                .getValue("ProductSelectionCustomCodeConsole.invalidOptionsFASSelectedMessage");

    }

    /**
     * Holds the message shown when FAS is combined with archive and visualization; it is filled in
     * getIAVariables.
     */
    private String invalidOptionsFASSelectedMessage;

    /**
     * A standalone console run that uses none of the installer state. It removes the bridge text
     * from a sample product string and prints the resulting comma-split entries without trimming
     * them.
     */
    public static void main(String[] args) {

        String products = "subset, archive, Informatica Archive Bridge (Component of Informatica Data Archive for SAP), privacy ";

        products = products.replace("Informatica Archive Bridge (Component of Informatica Data Archive for SAP),", "");

        String[] productsArrayTemp = products.split(",");

        // only the first entry is looked at; the comparison result is not used
        if (0 < productsArrayTemp.length) {
            productsArrayTemp[0].trim().equalsIgnoreCase("subset");
            // Appends the string to itself and then adds a comma and the non-Oracle subset name.
            // The entries around the join, such as "privacy subset", run together because there is
            // no comma between them.
            products = products + products + InstallerConstants.COMMA
                    + InstallerConstants.INFORMATICA_DATA_SUBSET_FOR_NON_ORACLE_SRC;
        }

        String[] productsArray = products.split(",");

        System.out.println("licensed products are ");

        for (int i = 0; i < productsArray.length; i++) {
            System.out.println(productsArray[i]);
        }

    }

}
