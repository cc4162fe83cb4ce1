/*
 * Rewrites a directory of compiled classes so that every reference to one internal class name
 * points to another, and moves that class's own file to the new name. It walks every .class file
 * under the path given in args[0], skips any file whose bytes do not contain the old name, and
 * sends the rest through an ASM ClassRemapper.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

// Build step before the tests: the ad-quality SDK's own com.google.common.base.Splitter would shadow
// Guava's class of that name, which Robolectric runs on, so the compiled classes given as the
// argument name it com.google.common.base.AdQualitySplitter instead.
public class RelocateSdkSplitter {
    static final String FROM = "com/google/common/base/Splitter";
    static final String TO = "com/google/common/base/AdQualitySplitter";

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        SimpleRemapper remapper = new SimpleRemapper(FROM, TO);
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            ClassReader reader = new ClassReader(bytes);
            // Reading the bytes as ISO-8859-1 maps each byte to one char, so an ASCII internal
            // name in the constant pool is found as plain text. A file without it needs no
            // rewrite.
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(FROM)) {
                continue;
            }
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // The relocated class itself is written under the new name and its old file deleted,
            // so only one copy remains. Other classes are overwritten in place.
            if (reader.getClassName().equals(FROM)) {
                Files.delete(file);
                file = classes.resolve(TO + ".class");
            }
            Files.write(file, writer.toByteArray());
        }
    }
}
