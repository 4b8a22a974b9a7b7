package com.valmeto.installer.panel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zerog.ia.api.pub.ConsoleProxy;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class ProductSelectionCustomCodeConsoleTest {

	/** Runs the panel as the host does, with the given answers on standard input. */
	private ConsoleProxy run(ConsoleProxy proxy, String answers) throws Exception {
		InputStream stdin = System.in;
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
		try {
			ProductSelectionCustomCodeConsole panel = new ProductSelectionCustomCodeConsole();
			Field field = CustomCodeConsoleAction.class.getDeclaredField("consoleProxy");
			field.setAccessible(true);
			field.set(panel, proxy);
			panel.setup();
			panel.executeConsoleAction();
		} finally {
			System.setIn(stdin);
		}
		return proxy;
	}

	private ConsoleProxy proxy() {
		ConsoleProxy proxy = new ConsoleProxy(ProductSelectionCustomCodeConsole.class.getName());
		proxy.setVariable("ILM_PRODUCTS", "Archive Bridge,Data Archive, Data Visualization");
		proxy.setVariable("USER_INSTALL_DIR", "/opt/inst");
		return proxy;
	}

	@Test
	void archiveAndVisualizationRefuseTheFileArchiveOptions() throws Exception {
		// the service and the loader are refused with visualization; the engine is taken
		ConsoleProxy p = run(proxy(), "1,2\n3\n2\n1\n");
		assertEquals("true", p.substitute("$INSTALL_ARCHIVE$"));
		assertEquals("true", p.substitute("$INSTALL_DATA_VISUALIZATION$"));
		assertEquals("0", p.substitute("$FAS$"));
		assertEquals("0", p.substitute("$FASA$"));
		assertEquals("", p.substitute("$SCHEMA_ALREADY_EXISTS$"));
		assertEquals("1", p.substitute("$DATA_VISUALIZATION$"));
		assertEquals("/opt/inst/webapp/visualization".replace("/", java.io.File.separator),
				p.substitute("$USER_MAGIC_FOLDER_1$"));
		assertEquals("Archive Engine\n    Data Visualization\n    ", p.substitute("$PRODUCTS_TO_BE_INSTALLED$"));
	}

	@Test
	void visualizationAloneOrNothingChosen() throws Exception {
		assertEquals("2", run(proxy(), "2\n").substitute("$DATA_VISUALIZATION$"));

		// a visualization choice of an earlier run does not stay set
		ConsoleProxy earlier = proxy();
		earlier.setVariable("$INSTALL_DATA_VISUALIZATION$", "true");
		ConsoleProxy p = run(earlier, "\n");
		assertEquals("false", p.substitute("$INSTALL_DATA_VISUALIZATION$"));
		assertEquals("0", p.substitute("$DATA_VISUALIZATION$"));
		assertEquals("", p.substitute("$PRODUCTS_TO_BE_INSTALLED$"));
	}

	@Test
	void archiveAloneTakesTheFileArchiveService() throws Exception {
		// a number out of range and a word are asked again
		ConsoleProxy p = run(proxy(), "5\n1\n7\nx\n3\n");
		assertEquals("1", p.substitute("$FASA$"));
		assertEquals("0", p.substitute("$DATA_VISUALIZATION$"));
		assertEquals("Archive Engine\n    File Archive Service\n    ", p.substitute("$PRODUCTS_TO_BE_INSTALLED$"));
	}

	@Test
	void backAndPromptErrorsReachTheHost() {
		assertThrows(PreviousRequestException.class, () -> run(proxy(), "1\nback\n"));
		// the console has no more input
		assertThrows(RuntimeException.class, () -> run(proxy(), "1\n"));
	}
}
