// Runs inside Maven (gmavenplus-plugin, phase initialize). The first commit's files come into the build as they
// compile: this script links every file under src/main/java into target/src-main, the source root that kapt,
// kotlinc and javac read, except the files that tools/not-built.txt lists (one path under src/main/java a line,
// or a folder ending in '/'; '#' starts a comment). The files themselves stay where they are.
import java.nio.file.Files

def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'src-main')
def out_list = new File(base, 'tools/not-built.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
if (out.exists()) out.deleteDir()
int linked = 0, left = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (out_list.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) { left++; return }
    def link = new File(out, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    linked++
}
log.info("sources in the build: $linked; left out by tools/not-built.txt: $left")
