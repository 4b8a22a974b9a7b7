package com.valmeto.example;

import com.valmeto.installer.InstallerConstants;
import com.valmeto.installer.step.impl.ConfigureProperties;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs ConfigureProperties.Run with the map given as KEY=value arguments, e.g. DBTYPE=ORACLE
 * HOST=localhost PORT=9092 SID=ORCL UID=am PWD=am DB_VERSION=19 RESOURCE_BUNDLE_LOCATION=conf,
 * then prints the rewritten amhome.properties.
 */
public class ConfigurePropertiesExample {
	public static void main(String[] args) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			map.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		new ConfigureProperties().Run(map);
		File file = new File(map.get(InstallerConstants.RESOURCE_BUNDLE_LOCATION), "amhome.properties");
		System.out.print(new String(Files.readAllBytes(file.toPath())));
	}
}
