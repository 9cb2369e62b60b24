/*
 * Checks with TestNG what the build script configures on a Gradle project. The class-level setup
 * runs the script once through BuildScriptRunner on a new temporary directory and keeps the
 * returned test task and its project in fields. The first four checks only read those fields, so
 * they share one configured project and must leave it unchanged. The last check builds its own
 * bare project without the java plugin and expects the script to fail.
 */
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import groovy.lang.MissingMethodException;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.tasks.testing.Test;
import org.gradle.api.tasks.testing.testng.TestNGOptions;
import org.gradle.testfixtures.ProjectBuilder;
import org.testng.annotations.BeforeClass;

/** The build script's four jobs, run through the start on a new project. */
public class BuildScriptTest {
    /**
     * Kept because the TestNG suite path is resolved against this directory in the task check.
     */
    private File projectDir;
    private Test test;
    private Project project;

    @BeforeClass
    public void runBuildScript() throws Exception {
        projectDir = Files.createTempDirectory("build-script").toFile();
        test = (Test) BuildScriptRunner.run(projectDir);
        project = test.getProject();
    }

    @org.testng.annotations.Test
    public void setsGroupAndVersion() {
        assertEquals(project.getGroup(), "org.example");
        assertEquals(project.getVersion(), "1.0-SNAPSHOT");
    }

    @org.testng.annotations.Test
    public void declaresMavenCentralOnly() {
        // A size of exactly one means the script adds no repository besides Maven Central.
        assertEquals(project.getRepositories().size(), 1);
        MavenArtifactRepository repository = (MavenArtifactRepository) project.getRepositories().get(0);
        assertEquals(repository.getName(), "MavenRepo");
        assertEquals(repository.getUrl().toString(), "https://repo.maven.apache.org/maven2/");
    }

    @org.testng.annotations.Test
    public void declaresTheDependencies() {
        // A set makes the check ignore configuration order; Set.of equality then fails on any
        // extra or missing dependency.
        Set<String> declared = new HashSet<>();
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                declared.add(configuration.getName() + " " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
            }
        }
        assertEquals(declared, Set.of(
                "implementation org.seleniumhq.selenium:selenium-java:4.5.0",
                "testImplementation org.testng:testng:7.6.1",
                "testImplementation io.github.bonigarcia:webdrivermanager:5.4.1"));
    }

    @org.testng.annotations.Test
    public void runReturnsTheTestTaskSetToTestNGWithTheSuiteFile() {
        // assertSame proves run() returned the project's registered test task itself, not another
        // task.
        assertSame(test, project.getTasks().getByName("test"));
        assertTrue(test.getOptions() instanceof TestNGOptions);
        // getSuites resolves relative to projectDir, so the expected file is
        // projectDir/src/test/resources/TestNG.xml.
        assertEquals(((TestNGOptions) test.getOptions()).getSuites(projectDir),
                List.of(new File(projectDir, "src/test/resources/TestNG.xml")));
    }

    /** Without the plugins block there is no implementation: Groovy's own exception comes through unwrapped. */
    @org.testng.annotations.Test(expectedExceptions = MissingMethodException.class)
    public void dependenciesFailAsGroovyDoesWithoutTheJavaPlugin() throws Exception {
        // A separate project keeps the shared one untouched by this failing run.
        Project bare = ProjectBuilder.builder().withProjectDir(Files.createTempDirectory("bare").toFile()).build();
        BuildScript script = new BuildScript();
        // init must come before run, in the same order BuildScriptRunner uses.
        script.init(bare, ((ProjectInternal) bare).getServices());
        script.run();
    }
}
