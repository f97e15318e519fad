// Build step (run by the pom with jetifier-processor on the class path): java tools/Jetify.java IN_DIR OUT_DIR
// rewrites each support-library AAR of IN_DIR to androidx into OUT_DIR (skipped while the output is up to date).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"));
        if (aars == null) throw new IllegalArgumentException("no folder " + args[0]);
        for (File in : aars) {
            File out = new File(args[1], in.getName());
            if (out.lastModified() > in.lastModified()) continue;
            out.getParentFile().mkdirs();
            Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null,
                    TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(Set.of(new FileMapping(in, out)), true, false);
        }
    }
}
